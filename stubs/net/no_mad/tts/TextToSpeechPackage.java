// Stand-in for a React Native plug-in.
package net.no_mad.tts;

import com.facebook.react.ReactPackage;

public class TextToSpeechPackage implements ReactPackage {
}
