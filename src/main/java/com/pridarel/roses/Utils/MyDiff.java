/*
 * Maps a difficulty index to a number and a display label, with matching cases 0 to 3 in both
 * methods.
 */
package com.pridarel.roses.Utils;

public class MyDiff {


      /**
       * Harder levels give smaller values: 0→130, 1→100, 2→70, 3→50; any other index keeps the
       * initial 100, the same as normal.
       */
      public static int decodeDiff(int GameDiff){

          int dMin = 100;
          switch(GameDiff){
              case 0: // easy
                  dMin = 130;
                  break;
              case 1: // normal
                  dMin = 100;
                  break;
              case 2: // hard
                  dMin = 70;
                  break;
              case 3: // very hard
                  dMin = 50;
                  break;
          }

          return  dMin;

      }


    public static String decodeDiffTxt(int GameDiff){

        // Unknown indexes, such as -1 or 4, fall through every case and return "???".
        String diffTxt = "???";
        switch(GameDiff){
            case 0: // easy
                diffTxt = "Easy";
                break;
            case 1: // normal
                diffTxt = "Normal";
                break;
            case 2: // hard
                diffTxt = "Hard";
                break;
            case 3: // very hard
                diffTxt = "Very hard";
                break;
        }

        return  diffTxt;

    }
}
