// Stand-in for React Native's share plug-in: the application names the FileProvider it shares files through.
package cl.json;

public interface ShareApplication {
    String getFileProviderAuthority();
}
