// Stand-in for React Native's share plug-in.
package cl.json;

public interface ShareApplication {
    String getFileProviderAuthority();
}
