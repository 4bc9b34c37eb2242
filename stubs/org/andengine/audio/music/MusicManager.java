// Stand-in for AndEngine's MusicManager: a plain holder, as nothing is played.
package org.andengine.audio.music;

public class MusicManager {
}
