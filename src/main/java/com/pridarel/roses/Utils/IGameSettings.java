/*
 * Getter and setter contract for level, difficulty index, music and background flags, which
 * MyPersist saves and loads through.
 */
package com.pridarel.roses.Utils;

public interface IGameSettings {
    
    public int getGameLevel();
    
    public int getGameDiff();
    
    public boolean getGameMusic();

    public boolean getGameBack();
    
    public void setGameLevel(int aLevel);
    
    
    public void setGameDiff(int aDiff);
    
    public void setGameMusic(boolean aMusic);

    public void setGameBack(boolean aBack);
    
}
