/*
 * Runs the turn logic of a four-colour race board game whose whole state lives in static fields of
 * Board: the dice value Board.eyes, each figure's position (-1 waiting off the board, 0 the start
 * field, 1..49 the track, 50..53 the home fields), player names, PC flags, sound and strict
 * switches, and the labels and dice button. A turn starts in a colour's ...ThrowDice method, which
 * throws, brings a figure onto its start on a 6 and updates the labels. A clicked figure arrives
 * in checkNewPos, which validates the target with checkPosFree or checkHome; setNewPos then moves
 * the button, knocks out opponents through checkOccupied and runs the finish check.
 * checkNextAction and the ...SetNext methods hand the turn on in the order yellow, green, blue,
 * red, skipping players with an empty name or a finished flag. PC players are driven by the
 * player... methods, which click figure buttons themselves and recurse on a 6, so a chain of
 * computer turns runs inside one call stack.
 */
package cool;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.io.Serializable;
import java.net.URL;
import java.util.Locale;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Every game value is read from and written to static Board fields, so a Play instance holds only
 * tryAnother, the parsed target coordinates and the snapshot fields below; two instances would act
 * on the same game.
 */
public class Play extends JFrame implements Serializable {

  /**
   * Fixed version id for Java serialization; changing it makes streams written with the old id
   * unreadable.
   */
  private static final long serialVersionUID = -3097296681202402333L;

  //general variables
  private final int BTN = 30;
  /**
   * Set by checkPosFree and messageOccupied when the chosen move failed and another figure should
   * be tried; checkNextAction reads it to keep the same player in turn with the dice button
   * disabled.
   */
  public boolean tryAnother = false;
  /**
   * Pixel x of the target field, parsed by checkNewPos from the pos table and consumed by
   * setNewPos; it keeps its previous value when the target index lies outside 0..53.
   */
  private Integer left;
  /**
   * Pixel y of the target field, filled and used together with left.
   */
  private Integer above;
  /**
   * Pause in milliseconds for the PC turns, taken once before and once after the moves;
   * Thread.sleep blocks whichever thread runs the turn, so a PC chain holds that thread for the
   * sum of all pauses.
   */
  private int delay = 5;

  //Variables with current game data
  int y1 = Board.yellow1CurrPos; //init with default values
  /**
   * These copy Board's values once, when the instance is created; an int is copied by value, so
   * later moves stored in Board do not change them.
   */
  int y2 = Board.yellow2CurrPos;
  int y3 = Board.yellow3CurrPos;
  int y4 = Board.yellow4CurrPos;
  int g1 = Board.green1CurrPos;
  int g2 = Board.green2CurrPos;
  int g3 = Board.green3CurrPos;
  int g4 = Board.green4CurrPos;
  int b1 = Board.blue1CurrPos;
  int b2 = Board.blue2CurrPos;
  int b3 = Board.blue3CurrPos;
  int b4 = Board.blue4CurrPos;
  int r1 = Board.red1CurrPos;
  int r2 = Board.red2CurrPos;
  int r3 = Board.red3CurrPos;
  int r4 = Board.red4CurrPos;
  /**
   * Only the String reference is copied; when checkFinished later sets Board.playerYellow to an
   * empty string, this field keeps the old name.
   */
  String yp = Board.playerYellow;
  String gp = Board.playerGreen;
  String bp = Board.playerBlue;
  String rp = Board.playerRed;
  int howManyPlayers = Board.wievieleSpieler;
  /**
   * Player ids used throughout the class: 1 yellow, 2 green, 3 blue, 4 red.
   */
  int nextPlayer = Board.nextPlayer;

  /**
   * Throws the dice (1 - 6) and disables the dice button.
   */
  private final void throwDice() {

    // nextInt(6) yields 0..5, so adding 1 gives the die range 1..6; a fresh Random is created for
    // every throw.
    Board.eyes = new Random().nextInt(6) + 1;

    // Clears the no-6 notices left from an earlier round, so they only show for the round that
    // produced them.
    Board.jLabelPlayerGotNo6.setText("");
    Board.jLabelNo6.setText("");
    // The dice stays disabled until something re-enables it: messageNoSix, doStartThings, the
    // SetNew methods, selfOccupied or checkNextAction.
    Board.jButton.setEnabled(false);
  }

  /**
   * Yellow Player
   */
  private final void playerYellow() {

    // Set before throwing so the test Board.nextPlayer == 1 inside yellowThrowDice holds, which
    // lets a failed three-throw round hand the turn on from within that call.
    Board.nextPlayer = 1;

    // For a PC this call may already finish the whole turn: with all figures off the track it
    // either places a figure on a 6 and calls playerYellow again, or calls yellowSetNext after
    // three misses.
    this.yellowThrowDice();

    // Read after yellowThrowDice returns and kept locally, because placements and nested turns
    // reset Board.eyes; a value of 0 means the throw was already used inside that call.
    int tmpEyes = Board.eyes;

    //simulate thinking ....
    try {
      // The pause happens before any figure is tried, so each PC turn costs at least twice the
      // delay.
      Thread.sleep(delay);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    /////////////////////
    // PC-Player
    if (Board.yellowPC) {
      // Positions before any click; a click counts as a move only if the stored position differs
      // from these afterwards.
      int old1 = Board.yellow1CurrPos;
      int old2 = Board.yellow2CurrPos;
      int old3 = Board.yellow3CurrPos;
      int old4 = Board.yellow4CurrPos;

      // Becomes true after the first click that changed a position, and every later attempt tests
      // it first, so at most one figure moves per throw.
      boolean set = false;

      //try to move a figure off the start-position
      Board.jButton.setEnabled(true);

      // doClick fires the figure button's action as if the user had clicked it. Figures standing
      // on the start field 0 are tried first, in order 1 to 4.
      if (!set && Board.yellow1CurrPos == 0) {
        Board.yellowFigure1.doClick();
        if (old1 != Board.yellow1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.yellow2CurrPos == 0) {
        Board.yellowFigure2.doClick();
        if (old2 != Board.yellow2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.yellow3CurrPos == 0) {
        Board.yellowFigure3.doClick();
        if (old3 != Board.yellow3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.yellow4CurrPos == 0) {
        Board.yellowFigure4.doClick();
        if (old4 != Board.yellow4CurrPos) {
          set = true;
        }
      }

      //try a randomly chosen figure
      int tryIt = new Random().nextInt(4) + 1;

      // tryIt is 1..4 and picks one figure to try; a figure waiting at -1 is skipped. Example:
      // tryIt 3 with yellow3CurrPos at -1 leaves set false and falls through to the ordered search
      // below.
      switch (tryIt) {
        case 1:
          if (!set && Board.yellow1CurrPos >= 0) {
            Board.yellowFigure1.doClick();
            if (old1 != Board.yellow1CurrPos) {
              set = true;
            }
          }
          break;
        case 2:
          if (!set && Board.yellow2CurrPos >= 0) {
            Board.yellowFigure2.doClick();
            if (old2 != Board.yellow2CurrPos) {
              set = true;
            }
          }
          break;
        case 3:
          if (!set && Board.yellow3CurrPos >= 0) {
            Board.yellowFigure3.doClick();
            if (old3 != Board.yellow3CurrPos) {
              set = true;
            }
          }
          break;
        case 4:
          if (!set && Board.yellow4CurrPos >= 0) {
            Board.yellowFigure4.doClick();
            if (old4 != Board.yellow4CurrPos) {
              set = true;
            }
          }
          break;
      }

      //try the figures in order until one can move
      if (!set && Board.yellow1CurrPos >= 0) {
        // Fallback in the fixed order 1 to 4; if no click changes a position, the throw is lost
        // and set stays false.
        Board.yellowFigure1.doClick();
        if (old1 != Board.yellow1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.yellow2CurrPos >= 0) {
        Board.yellowFigure2.doClick();
        if (old2 != Board.yellow2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.yellow3CurrPos >= 0) {
        Board.yellowFigure3.doClick();
        if (old3 != Board.yellow3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.yellow4CurrPos >= 0) {
        Board.yellowFigure4.doClick();
        if (old4 != Board.yellow4CurrPos) {
          set = true;
        }
      }

      //simulate reaction time
      try {
        // Second pause, after the move, before the turn continues or is handed on.
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      //if eyes are 6, next round for player is started
      if (tmpEyes == 6) {
        // A 6 earns another throw, so the whole PC turn starts again recursively; each further 6
        // adds one level to the call stack.
        this.playerYellow();
      }

      //else assign the turn to the next player
      else if (tmpEyes != 6 && tmpEyes != 0) {
        // With tmpEyes 0 the throw was used inside yellowThrowDice, which has either recursed or
        // handed the turn on itself, so no second hand-over is made here.
        this.yellowSetNext();
      }

    }

    //////////////////////////////
    //  Human player
    if (!Board.yellowPC) {
      // Every call of playerYellow in this class is guarded by Board.yellowPC, so this branch runs
      // only when that flag reads false at this point; it then throws once more for a human.
      this.yellowThrowDice();
    }
  }

  /**
   * Green Player
   */
  private final void playerGreen() {

    // Same flow as playerYellow, with id 2 and the green figures and Board.greenPC.
    Board.nextPlayer = 2;

    // As for yellow, a PC turn may already be complete when this returns, either placed and
    // recursed or handed on after three misses.
    this.greenThrowDice();

    int tmpEyes = Board.eyes;

    //simulate thinking ....
    try {
      Thread.sleep(delay);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    /////////////////////
    // PC-Player
    if (Board.greenPC) {
      // Positions before the clicks; a changed stored position is the only sign that a click moved
      // a figure.
      int old1 = Board.green1CurrPos;
      int old2 = Board.green2CurrPos;
      int old3 = Board.green3CurrPos;
      int old4 = Board.green4CurrPos;

      boolean set = false;

      //try to move a figure off the start-position
      Board.jButton.setEnabled(true);

      // Green figures on the start field 0 are tried first, in order 1 to 4.
      if (!set && Board.green1CurrPos == 0) {
        Board.greenFigure1.doClick();
        if (old1 != Board.green1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.green2CurrPos == 0) {
        Board.greenFigure2.doClick();
        if (old2 != Board.green2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.green3CurrPos == 0) {
        Board.greenFigure3.doClick();
        if (old3 != Board.green3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.green4CurrPos == 0) {
        Board.greenFigure4.doClick();
        if (old4 != Board.green4CurrPos) {
          set = true;
        }
      }

      //try a randomly chosen figure
      int tryIt = new Random().nextInt(4) + 1;

      // tryIt picks one of the four green figures; a figure waiting at -1 is skipped.
      switch (tryIt) {
        case 1:
          if (!set && Board.green1CurrPos >= 0) {
            Board.greenFigure1.doClick();
            if (old1 != Board.green1CurrPos) {
              set = true;
            }
          }
          break;
        case 2:
          if (!set && Board.green2CurrPos >= 0) {
            Board.greenFigure2.doClick();
            if (old2 != Board.green2CurrPos) {
              set = true;
            }
          }
          break;
        case 3:
          if (!set && Board.green3CurrPos >= 0) {
            Board.greenFigure3.doClick();
            if (old3 != Board.green3CurrPos) {
              set = true;
            }
          }
          break;
        case 4:
          if (!set && Board.green4CurrPos >= 0) {
            Board.greenFigure4.doClick();
            if (old4 != Board.green4CurrPos) {
              set = true;
            }
          }
          break;
      }

      //try other when Player was out of possible moves
      if (!set && Board.green1CurrPos >= 0) {
        // Ordered fallback over green figures 1 to 4, stopping after the first one that moves.
        Board.greenFigure1.doClick();
        if (old1 != Board.green1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.green2CurrPos >= 0) {
        Board.greenFigure2.doClick();
        if (old2 != Board.green2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.green3CurrPos >= 0) {
        Board.greenFigure3.doClick();
        if (old3 != Board.green3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.green4CurrPos >= 0) {
        Board.greenFigure4.doClick();
        if (old4 != Board.green4CurrPos) {
          set = true;
        }
      }

      //simulate reaction time
      try {
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      //if eyes are 6, next round for player is started
      if (tmpEyes == 6) {
        // A 6 repeats the green PC turn recursively.
        this.playerGreen();
      }

      //else assign the turn to the next player
      else if (tmpEyes != 6 && tmpEyes != 0) {
        // Zero means greenThrowDice already used the throw and did its own hand-over or recursion.
        this.greenSetNext();
      }
    }

    //////////////////////////////
    //  Human player
    if (!Board.greenPC) {
      // Runs only when Board.greenPC reads false at this point, since every caller checks it
      // before calling playerGreen.
      this.greenThrowDice();
    }
  }

  /**
   * Blue Player
   */
  private final void playerBlue() {

    // Same flow as playerYellow, with id 3, the blue figures and Board.bluePC.
    Board.nextPlayer = 3;

    this.blueThrowDice();

    int tmpEyes = Board.eyes;

    //simulate thinking ....
    try {
      Thread.sleep(delay);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    /////////////////////
    // PC-Player
    if (Board.bluePC) {
      // Positions before the clicks, compared afterwards to detect a move.
      int old1 = Board.blue1CurrPos;
      int old2 = Board.blue2CurrPos;
      int old3 = Board.blue3CurrPos;
      int old4 = Board.blue4CurrPos;

      boolean set = false;

      //try to move a figure off the start-position
      Board.jButton.setEnabled(true);

      if (!set && Board.blue1CurrPos == 0) {
        Board.blueFigure1.doClick();
        if (old1 != Board.blue1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.blue2CurrPos == 0) {
        Board.blueFigure2.doClick();
        if (old2 != Board.blue2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.blue3CurrPos == 0) {
        Board.blueFigure3.doClick();
        if (old3 != Board.blue3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.blue4CurrPos == 0) {
        Board.blueFigure4.doClick();
        if (old4 != Board.blue4CurrPos) {
          set = true;
        }
      }

      //try a randomly chosen figure
      int tryIt = new Random().nextInt(4) + 1;

      // One randomly picked blue figure is tried after the start-field figures.
      switch (tryIt) {
        case 1:
          if (!set && Board.blue1CurrPos >= 0) {
            Board.blueFigure1.doClick();
            if (old1 != Board.blue1CurrPos) {
              set = true;
            }
          }
          break;
        case 2:
          if (!set && Board.blue2CurrPos >= 0) {
            Board.blueFigure2.doClick();
            if (old2 != Board.blue2CurrPos) {
              set = true;
            }
          }
          break;
        case 3:
          if (!set && Board.blue3CurrPos >= 0) {
            Board.blueFigure3.doClick();
            if (old3 != Board.blue3CurrPos) {
              set = true;
            }
          }
          break;
        case 4:
          if (!set && Board.blue4CurrPos >= 0) {
            Board.blueFigure4.doClick();
            if (old4 != Board.blue4CurrPos) {
              set = true;
            }
          }
          break;
      }

      //try others when im out of possible moves
      if (!set && Board.blue1CurrPos >= 0) {
        // Ordered fallback over blue figures 1 to 4.
        Board.blueFigure1.doClick();
        if (old1 != Board.blue1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.blue2CurrPos >= 0) {
        Board.blueFigure2.doClick();
        if (old2 != Board.blue2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.blue3CurrPos >= 0) {
        Board.blueFigure3.doClick();
        if (old3 != Board.blue3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.blue4CurrPos >= 0) {
        Board.blueFigure4.doClick();
        if (old4 != Board.blue4CurrPos) {
          set = true;
        }
      }

      //simulate reaction time
      try {
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      //if eyes are 6, next round for player is started
      if (tmpEyes == 6) {
        // A 6 repeats the blue PC turn recursively; otherwise a nonzero throw hands the turn to
        // the next active player.
        this.playerBlue();
      }

      //else assign the turn to the next player
      else if (tmpEyes != 6 && tmpEyes != 0) {
        this.blueSetNext();
      }
    }

    //////////////////////////////
    //  Human player
    if (!Board.bluePC) {
      this.blueThrowDice();
    }
  }

  /**
   * Red Player
   */
  private final void playerRed() {

    // Same flow as playerYellow, with id 4, the red figures and Board.redPC.
    Board.nextPlayer = 4;

    this.redThrowDice();

    int tmpEyes = Board.eyes;

    //simulate thinking ....
    try {
      Thread.sleep(delay);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    /////////////////////
    //PC-Player
    if (Board.redPC) {
      // Positions before the clicks, compared afterwards to detect a move.
      int old1 = Board.red1CurrPos;
      int old2 = Board.red2CurrPos;
      int old3 = Board.red3CurrPos;
      int old4 = Board.red4CurrPos;

      boolean set = false;

      //try to move a figure off the start-position
      Board.jButton.setEnabled(true);

      if (!set && Board.red1CurrPos == 0) {
        Board.redFigure1.doClick();
        if (old1 != Board.red1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.red2CurrPos == 0) {
        Board.redFigure2.doClick();
        if (old2 != Board.red2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.red3CurrPos == 0) {
        Board.redFigure3.doClick();
        if (old3 != Board.red3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.red4CurrPos == 0) {
        Board.redFigure4.doClick();
        if (old4 != Board.red4CurrPos) {
          set = true;
        }
      }

      //try a randomly chosen figure
      int tryIt = new Random().nextInt(4) + 1;

      // One randomly picked red figure is tried after the start-field figures.
      switch (tryIt) {
        case 1:
          if (!set && Board.red1CurrPos >= 0) {
            Board.redFigure1.doClick();
            if (old1 != Board.red1CurrPos) {
              set = true;
            }
          }
          break;
        case 2:
          if (!set && Board.red2CurrPos >= 0) {
            Board.redFigure2.doClick();
            if (old2 != Board.red2CurrPos) {
              set = true;
            }
          }
          break;
        case 3:
          if (!set && Board.red3CurrPos >= 0) {
            Board.redFigure3.doClick();
            if (old3 != Board.red3CurrPos) {
              set = true;
            }
          }
          break;
        case 4:
          if (!set && Board.red4CurrPos >= 0) {
            Board.redFigure4.doClick();
            if (old4 != Board.red4CurrPos) {
              set = true;
            }
          }
          break;
      }
      //try others when im out of possible moves
      if (!set && Board.red1CurrPos >= 0) {
        // Ordered fallback over red figures 1 to 4.
        Board.redFigure1.doClick();
        if (old1 != Board.red1CurrPos) {
          set = true;
        }
      }
      if (!set && Board.red2CurrPos >= 0) {
        Board.redFigure2.doClick();
        if (old2 != Board.red2CurrPos) {
          set = true;
        }
      }
      if (!set && Board.red3CurrPos >= 0) {
        Board.redFigure3.doClick();
        if (old3 != Board.red3CurrPos) {
          set = true;
        }
      }
      if (!set && Board.red4CurrPos >= 0) {
        Board.redFigure4.doClick();
        if (old4 != Board.red4CurrPos) {
          set = true;
        }
      }

      //simulate reaction time
      try {
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      //if eyes are 6, next round for player is started
      if (tmpEyes == 6) {
        // A 6 repeats the red PC turn recursively; otherwise a nonzero throw hands the turn on
        // through redSetNext.
        this.playerRed();
      }

      //else assign the turn to the next player
      else if (tmpEyes != 6 && tmpEyes != 0) {
        this.redSetNext();
      }
    }

    //////////////////////////////
    //  Human player
    if (!Board.redPC) {
      this.redThrowDice();
    }
  }

  /**
   * Player-Thoughts for Yellow
   */
  public final void yellowThrowDice() {

    // Becomes true as soon as one of the up to three throws shows a 6.
    boolean six = false;

    // True when no yellow figure stands on the start or the track (0..49): each one waits at -1 or
    // sits on a home field above 49. Example: positions -1, 52, -1, 50 qualify; a single figure on
    // 0 does not.
    if (((Board.yellow1CurrPos == -1) || (Board.yellow1CurrPos > 49))
        && ((Board.yellow2CurrPos == -1) || (Board.yellow2CurrPos > 49))
        && ((Board.yellow3CurrPos == -1) || (Board.yellow3CurrPos > 49))
        && ((Board.yellow4CurrPos == -1) || (Board.yellow4CurrPos > 49))) {
      //all figures are at home or finished

      //... so there are three rounds to get 6
      String d = "";
      // Up to three throws; the loop stops at the first 6.
      for (int i = 0; i < 3; i++) {
        this.throwDice();
        // d collects every throw followed by a space, so throws 2, 4, 1 give "2 4 1 " for
        // messageNoSix.
        d = d + Board.eyes + " ";
        if (Board.eyes == 6) {
          // Under the outer test a position below 50 can only be -1, so the first waiting figure
          // in order 1..4 goes to yellow's start coordinates (295, 20) with position 0.
          if (Board.yellow1CurrPos < 50) {
            Board.yellowFigure1.setBounds(295, 20, BTN, BTN);
            Board.yellow1CurrPos = 0;
            // Sends home any opponent figure drawn on exactly these start bounds.
            this.checkOccupied(1, Board.yellowFigure1);
          } else if (Board.yellow2CurrPos < 50) {
            Board.yellowFigure2.setBounds(295, 20, BTN, BTN);
            Board.yellow2CurrPos = 0;
            this.checkOccupied(1, Board.yellowFigure2);
          } else if (Board.yellow3CurrPos < 50) {
            Board.yellowFigure3.setBounds(295, 20, BTN, BTN);
            Board.yellow3CurrPos = 0;
            this.checkOccupied(1, Board.yellowFigure3);
          } else if (Board.yellow4CurrPos < 50) {
            Board.yellowFigure4.setBounds(295, 20, BTN, BTN);
            Board.yellow4CurrPos = 0;
            this.checkOccupied(1, Board.yellowFigure4);
          } else {
            // Reached only when all four yellow figures are on home fields; nothing is placed and
            // the labels are cleared, yet six is still set below.
            Board.jLabelEyes.setText("");
            Board.jLabelClickFig.setText("");
          }
          // Marks the round as successful so the no-6 handling after the loop is skipped.
          six = true;
          Board.jLabelNextPlayer.setText(Board.playerYellow);
          Board.jLabelNextPlayer.setBackground(Color.yellow);

          // Uses up the 6 by setting eyes to 0 and re-enables the dice, so the player throws
          // again.
          this.doStartThings();

          if (Board.yellowPC) {
            // A PC continues at once with a new turn; a human presses the dice button instead.
            this.playerYellow();
          }

          break;
        }
      }

      // All three throws missed a 6.
      if (!six) {
        Board.jLabelEyes.setText("");
        // Names the player who missed, next to the throws shown by messageNoSix.
        Board.jLabelPlayerGotNo6.setText(Board.playerYellow);

        // messageNoSix also sets eyes to 0 and re-enables the dice, so a following checkNextAction
        // sees no pending throw.
        this.messageNoSix(d);

        // Hands the turn on only while yellow is still current; playerYellow sets this to 1 before
        // calling, so a PC turn ends here as well.
        if (Board.nextPlayer == 1) {
          this.yellowSetNext();
        }
      }
    } else //no new figure, but one on fields or in home
    {
      // At least one figure stands on the start or the track, so there is exactly one throw.
      this.throwDice();
      if (Board.eyes == 6) {
        if (Board.sound) {
          // Played for every 6 in this branch, whether or not a figure can come out.
          this.playSound("start.wav");
        }

        // A 6 offers a new figure only while some yellow figure waits at -1.
        if ((Board.yellow1CurrPos == -1) || (Board.yellow2CurrPos == -1) || (Board.yellow3CurrPos == -1) || (Board.yellow4CurrPos == -1)) {
          //at least one figure is still at home

          if ((Board.yellow1CurrPos != 0) && (Board.yellow1CurrPos != 48)
              && (Board.yellow2CurrPos != 0) && (Board.yellow2CurrPos != 48)
              && (Board.yellow3CurrPos != 0) && (Board.yellow3CurrPos != 48)
              && (Board.yellow4CurrPos != 0) && (Board.yellow4CurrPos != 48)) {
            //start-position is not occupied ...

            if (Board.strict || Board.yellowPC) {
              // Positions 0 and 48 count as the start square (checkPosFree treats them as one
              // field), so an own figure on either blocks a new one. In strict mode or for a PC
              // the placement is mandatory and needs no question.
              this.yellowSetNew(); //... so set new figure on start
            } else {
              // startNewFig returns 0 for Yes; any other answer leaves the 6 in Board.eyes, to be
              // used by clicking a figure on the track.
              int newStart = this.startNewFig(); //ask if yellowSetNew() ...
              if (newStart == 0) {
                this.yellowSetNew(); //... is wished
              }
            }
          }
          // Written whenever a 6 meets a waiting figure, even when nothing was placed; messageEyes
          // below overwrites it unless eyes has been reset to 0.
          Board.jLabelEyes.setText("Start");
        }
      }

      if (Board.eyes != 0) {
        // Skipped after a placement, because the SetNew methods set eyes to 0; otherwise the
        // labels show the throw and ask for a figure to be clicked.
        this.messageEyes();
      }
    }
  }

  /**
   * Player-Thoughts for Green
   */
  public final void greenThrowDice() {

    // Same two-branch scheme as yellowThrowDice: three tries for a 6 when no figure is in play,
    // otherwise one throw.
    boolean six = false;
    String d = "";

    // True when every green figure waits at -1 or stands above 49.
    if (((Board.green1CurrPos == -1) || (Board.green1CurrPos > 49))
        && ((Board.green2CurrPos == -1) || (Board.green2CurrPos > 49))
        && ((Board.green3CurrPos == -1) || (Board.green3CurrPos > 49))
        && ((Board.green4CurrPos == -1) || (Board.green4CurrPos > 49))) {
      //all figures are at home or finished  ...

      //... so there are three rounds to get 6
      for (int i = 0; i < 3; i++) {
        this.throwDice();
        d = d + Board.eyes + " ";
        if (Board.eyes == 6) {
          if (Board.green1CurrPos < 50) {
            // Green's start field is drawn at (645, 300); under the outer test the first figure
            // below 50 is a waiting one.
            Board.greenFigure1.setBounds(645, 300, BTN, BTN);
            Board.green1CurrPos = 0;
            // Knocks out opponents standing on green's start bounds.
            this.checkOccupied(2, Board.greenFigure1);
          } else if (Board.green2CurrPos < 50) {
            Board.greenFigure2.setBounds(645, 300, BTN, BTN);
            Board.green2CurrPos = 0;
            this.checkOccupied(2, Board.greenFigure2);
          } else if (Board.green3CurrPos < 50) {
            Board.greenFigure3.setBounds(645, 300, BTN, BTN);
            Board.green3CurrPos = 0;
            this.checkOccupied(2, Board.greenFigure3);
          } else if (Board.green4CurrPos < 50) {
            Board.greenFigure4.setBounds(645, 300, BTN, BTN);
            Board.green4CurrPos = 0;
            this.checkOccupied(2, Board.greenFigure4);
          }

          // Unlike the yellow version there is no fallback branch: if all four green figures are
          // on home fields, nothing moves but six is still set.
          six = true;
          Board.jLabelNextPlayer.setText(Board.playerGreen);
          Board.jLabelNextPlayer.setBackground(Color.green);

          this.doStartThings();

          if (Board.greenPC) {
            // A PC starts its next green turn at once; a human uses the dice button.
            this.playerGreen();
          }

          break;
        }
      }
      if (!six) {
        Board.jLabelEyes.setText("");
        Board.jLabelPlayerGotNo6.setText(Board.playerGreen);

        this.messageNoSix(d);

        if (Board.nextPlayer == 2) {
          // Hands on only while green is still current, which playerGreen guarantees for a PC.
          this.greenSetNext();
        }
      }
    } else //no new figure, but one on fields or in home
    {
      // At least one green figure is in play, so only one throw.
      this.throwDice();
      if (Board.eyes == 6) {
        if (Board.sound) {
          this.playSound("start.wav");
        }

        if ((Board.green1CurrPos == -1) || (Board.green2CurrPos == -1) || (Board.green3CurrPos == -1) || (Board.green4CurrPos == -1)) {
          //at least one figure is still at home

          if ((Board.green1CurrPos != 0) && (Board.green1CurrPos != 48)
              && (Board.green2CurrPos != 0) && (Board.green2CurrPos != 48)
              && (Board.green3CurrPos != 0) && (Board.green3CurrPos != 48)
              && (Board.green4CurrPos != 0) && (Board.green4CurrPos != 48)) {
            //start-position is not occupied ...

            if (Board.strict || Board.greenPC) {
              // Start square free of own figures (0 or 48): strict mode or a PC places the figure
              // without asking.
              this.greenSetNew(); //... so set new figure on start
            } else {
              // Only a Yes answer (0) places the figure; otherwise the 6 stays to move a figure on
              // the track.
              int newStart = this.startNewFig(); //ask if greenSetNew() ...
              if (newStart == 0) {
                this.greenSetNew(); //... is wished
              }
            }
          }
          Board.jLabelEyes.setText("Start");
        }
      }
      // Skipped after a placement, since greenSetNew cleared eyes.
      if (Board.eyes != 0) {
        this.messageEyes();
      }
    }
  }

  /**
   * Player-Thoughts for Blue
   */
  public final void blueThrowDice() {

    // Same two-branch scheme as yellowThrowDice for blue.
    boolean six = false;
    String d = "";

    // True when every blue figure waits at -1 or stands above 49.
    if (((Board.blue1CurrPos == -1) || (Board.blue1CurrPos > 49))
        && ((Board.blue2CurrPos == -1) || (Board.blue2CurrPos > 49))
        && ((Board.blue3CurrPos == -1) || (Board.blue3CurrPos > 49))
        && ((Board.blue4CurrPos == -1) || (Board.blue4CurrPos > 49))) {
      //all figures are at home or finished  ...

      //... so there are three rounds to get 6
      for (int i = 0; i < 3; i++) {
        this.throwDice();
        d = d + Board.eyes + " ";
        if (Board.eyes == 6) {
          if (Board.blue1CurrPos < 50) {
            // Blue's start field is drawn at (375, 660); the first waiting figure in order 1..4 is
            // placed there.
            Board.blueFigure1.setBounds(375, 660, BTN, BTN);
            Board.blue1CurrPos = 0;
            this.checkOccupied(3, Board.blueFigure1);
          } else if (Board.blue2CurrPos < 50) {
            Board.blueFigure2.setBounds(375, 660, BTN, BTN);
            Board.blue2CurrPos = 0;
            this.checkOccupied(3, Board.blueFigure2);
          } else if (Board.blue3CurrPos < 50) {
            Board.blueFigure3.setBounds(375, 660, BTN, BTN);
            Board.blue3CurrPos = 0;
            this.checkOccupied(3, Board.blueFigure3);
          } else if (Board.blue4CurrPos < 50) {
            Board.blueFigure4.setBounds(375, 660, BTN, BTN);
            Board.blue4CurrPos = 0;
            this.checkOccupied(3, Board.blueFigure4);
          }

          // As for green, no figure moves when all four blue figures are on home fields, but six
          // is still set.
          six = true;
          Board.jLabelNextPlayer.setText(Board.playerBlue);
          Board.jLabelNextPlayer.setBackground(Color.blue);

          this.doStartThings();

          if (Board.bluePC) {
            // A PC continues with the next blue turn at once.
            this.playerBlue();
          }

          break;
        }
      }
      if (!six) {
        Board.jLabelEyes.setText("");
        Board.jLabelPlayerGotNo6.setText(Board.playerBlue);

        this.messageNoSix(d);

        if (Board.nextPlayer == 3) {
          // Hands on only while blue is still current.
          this.blueSetNext();
        }
      }
    } else //no new figure, but one on fields or in home
    {
      // At least one blue figure is in play, so only one throw.
      this.throwDice();
      if (Board.eyes == 6) {
        if (Board.sound) {
          this.playSound("start.wav");
        }

        if ((Board.blue1CurrPos == -1) || (Board.blue2CurrPos == -1) || (Board.blue3CurrPos == -1) || (Board.blue4CurrPos == -1)) {
          //at least one figure is still at home

          if ((Board.blue1CurrPos != 0) && (Board.blue1CurrPos != 48)
              && (Board.blue2CurrPos != 0) && (Board.blue2CurrPos != 48)
              && (Board.blue3CurrPos != 0) && (Board.blue3CurrPos != 48)
              && (Board.blue4CurrPos != 0) && (Board.blue4CurrPos != 48)) {
            //start-position is not occupied ...

            if (Board.strict || Board.bluePC) {
              // Start square free of own figures: strict mode or a PC places the figure without
              // asking.
              this.blueSetNew(); //... so set new figure on start
            } else {
              // Only a Yes answer (0) places the figure.
              int newStart = this.startNewFig(); //ask if blueSetNew() ...
              if (newStart == 0) {
                this.blueSetNew(); //... is wished
              }
            }
          }
          Board.jLabelEyes.setText("Start");
        }
      }
      if (Board.eyes != 0) {
        // Skipped after a placement, since blueSetNew cleared eyes.
        this.messageEyes();
      }
    }
  }

  /**
   * Player-Thoughts for Red
   */
  public final void redThrowDice() {

    // Same two-branch scheme as yellowThrowDice for red.
    boolean six = false;
    String d = "";

    // True when every red figure waits at -1 or stands above 49.
    if (((Board.red1CurrPos == -1) || (Board.red1CurrPos > 49))
        && ((Board.red2CurrPos == -1) || (Board.red2CurrPos > 49))
        && ((Board.red3CurrPos == -1) || (Board.red3CurrPos > 49))
        && ((Board.red4CurrPos == -1) || (Board.red4CurrPos > 49))) {
      //all figures are at home or finished  ...

      //... so there are three rounds to get 6
      for (int i = 0; i < 3; i++) {
        this.throwDice();
        d = d + Board.eyes + " ";
        if (Board.eyes == 6) {
          if (Board.red1CurrPos < 50) {
            // Red's start field is drawn at (25, 380); the first waiting figure in order 1..4 is
            // placed there.
            Board.redFigure1.setBounds(25, 380, BTN, BTN);
            Board.red1CurrPos = 0;
            this.checkOccupied(4, Board.redFigure1);
          } else if (Board.red2CurrPos < 50) {
            Board.redFigure2.setBounds(25, 380, BTN, BTN);
            Board.red2CurrPos = 0;
            this.checkOccupied(4, Board.redFigure2);
          } else if (Board.red3CurrPos < 50) {
            Board.redFigure3.setBounds(25, 380, BTN, BTN);
            Board.red3CurrPos = 0;
            this.checkOccupied(4, Board.redFigure3);
          } else if (Board.red4CurrPos < 50) {
            Board.redFigure4.setBounds(25, 380, BTN, BTN);
            Board.red4CurrPos = 0;
            this.checkOccupied(4, Board.redFigure4);
          }

          // No figure moves when all four red figures are on home fields, but six is still set.
          six = true;
          Board.jLabelNextPlayer.setText(Board.playerRed);
          Board.jLabelNextPlayer.setBackground(Color.red);

          this.doStartThings();

          if (Board.redPC) {
            // A PC continues with the next red turn at once.
            this.playerRed();
          }

          break;
        }
      }
      if (!six) {
        Board.jLabelEyes.setText("");
        Board.jLabelPlayerGotNo6.setText(Board.playerRed);

        this.messageNoSix(d);

        if (Board.nextPlayer == 4) {
          // Hands on only while red is still current.
          this.redSetNext();
        }
      }
    } else //no new figure, but one on fields or in home
    {
      // At least one red figure is in play, so only one throw.
      this.throwDice();
      if (Board.eyes == 6) {
        if (Board.sound) {
          this.playSound("start.wav");
        }

        if ((Board.red1CurrPos == -1) || (Board.red2CurrPos == -1) || (Board.red3CurrPos == -1) || (Board.red4CurrPos == -1)) {
          //at least one figure is still at home

          if ((Board.red1CurrPos != 0) && (Board.red1CurrPos != 48)
              && (Board.red2CurrPos != 0) && (Board.red2CurrPos != 48)
              && (Board.red3CurrPos != 0) && (Board.red3CurrPos != 48)
              && (Board.red4CurrPos != 0) && (Board.red4CurrPos != 48)) {
            //start-position is not occupied ...

            if (Board.strict || Board.redPC) {
              // Start square free of own figures: strict mode or a PC places the figure without
              // asking.
              this.redSetNew(); //... so set new figure on start
            } else {
              // Only a Yes answer (0) places the figure.
              int newStart = this.startNewFig(); //ask if redSetNew() ...
              if (newStart == 0) {
                this.redSetNew(); //... is wished
              }
            }
          }
          Board.jLabelEyes.setText("Start");
        }
      }
      if (Board.eyes != 0) {
        // Skipped after a placement, since redSetNew cleared eyes.
        this.messageEyes();
      }
    }
  }

  /**
   * Checks if a player has finished
   */
  private final void checkFinished(int player) {
    // Called after every move; a player is finished when all four positions exceed 49, that is,
    // all four stand on home fields 50..53.
    switch (player) {
      case 1:

        if (Board.yellow1CurrPos > 49 && Board.yellow2CurrPos > 49
            && Board.yellow3CurrPos > 49 && Board.yellow4CurrPos > 49) {
          //player has finished
          Board.yellowPlayerFinished = true;
          // Only the first player to finish gets the winner dialog, since any earlier finisher
          // makes this false. The name test stops the dialog from repeating, because the name is
          // cleared just below.
          if (!Board.greenPlayerFinished
              && !Board.bluePlayerFinished
              && !Board.redPlayerFinished
              && !Board.playerYellow.equals("")) {
            this.messageWinner(Board.playerYellow);
          }
          // With an empty name every ...SetNext method skips yellow from now on, and a later call
          // of this method cannot show the dialog again.
          Board.playerYellow = "";
        }
        break;

      case 2:

        if (Board.green1CurrPos > 49 && Board.green2CurrPos > 49
            && Board.green3CurrPos > 49 && Board.green4CurrPos > 49) {
          //player has finished
          Board.greenPlayerFinished = true;
          // Same winner rule for green: first to finish, with a non-empty name.
          if (!Board.yellowPlayerFinished
              && !Board.bluePlayerFinished
              && !Board.redPlayerFinished
              && !Board.playerGreen.equals("")) {
            this.messageWinner(Board.playerGreen);
          }
          // Clears the name so the turn order skips green from now on.
          Board.playerGreen = "";
        }
        break;

      case 3:

        if (Board.blue1CurrPos > 49 && Board.blue2CurrPos > 49
            && Board.blue3CurrPos > 49 && Board.blue4CurrPos > 49) {
          //player has finished
          Board.bluePlayerFinished = true;
          // Same winner rule for blue.
          if (!Board.yellowPlayerFinished
              && !Board.greenPlayerFinished
              && !Board.redPlayerFinished
              && !Board.playerBlue.equals("")) {
            this.messageWinner(Board.playerBlue);
          }
          // Clears the name so the turn order skips blue from now on.
          Board.playerBlue = "";
        }
        break;

      case 4:

        if (Board.red1CurrPos > 49 && Board.red2CurrPos > 49
            && Board.red3CurrPos > 49 && Board.red4CurrPos > 49) {
          //player has finished
          Board.redPlayerFinished = true;
          // Same winner rule for red.
          if (!Board.yellowPlayerFinished
              && !Board.greenPlayerFinished
              && !Board.bluePlayerFinished
              && !Board.playerRed.equals("")) {
            this.messageWinner(Board.playerRed);
          }
          // Clears the name so the turn order skips red from now on.
          Board.playerRed = "";
        }
        break;
    }
  }

  /**
   * checkOccupied() sends figures of other players standing on the same field back home
   */
  private final void checkOccupied(int player, Object figure) {
    // Capture is detected by comparing pixel bounds, not positions, so it only works when both
    // figures were placed from the same coordinate table. Own figures are never compared, and
    // every opponent figure with identical bounds is sent to its own waiting square at position
    // -1.
    switch (player) {
      case 1:
        //Yellow drags a figure

        YellowFigure yf = (YellowFigure) figure;

        // The cast above throws ClassCastException unless the figure is a YellowFigure, so the
        // player id must match the figure. Green waiting squares are (570,60), (610,60), (610,100)
        // and (570,100).
        if (yf.getBounds().equals(Board.greenFigure1.getBounds())) {
          Board.greenFigure1.setBounds(570, 60, BTN, BTN);
          Board.green1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.greenFigure2.getBounds())) {
          Board.greenFigure2.setBounds(610, 60, BTN, BTN);
          Board.green2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.greenFigure3.getBounds())) {
          Board.greenFigure3.setBounds(610, 100, BTN, BTN);
          Board.green3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.greenFigure4.getBounds())) {
          Board.greenFigure4.setBounds(570, 100, BTN, BTN);
          Board.green4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Blue waiting squares are (570,570), (610,570), (610,610) and (570,610).
        if (yf.getBounds().equals(Board.blueFigure1.getBounds())) {
          Board.blueFigure1.setBounds(570, 570, BTN, BTN);
          Board.blue1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.blueFigure2.getBounds())) {
          Board.blueFigure2.setBounds(610, 570, BTN, BTN);
          Board.blue2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.blueFigure3.getBounds())) {
          Board.blueFigure3.setBounds(610, 610, BTN, BTN);
          Board.blue3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.blueFigure4.getBounds())) {
          Board.blueFigure4.setBounds(570, 610, BTN, BTN);
          Board.blue4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Red waiting squares are (60,570), (100,570), (100,610) and (60,610).
        if (yf.getBounds().equals(Board.redFigure1.getBounds())) {
          Board.redFigure1.setBounds(60, 570, BTN, BTN);
          Board.red1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.redFigure2.getBounds())) {
          Board.redFigure2.setBounds(100, 570, BTN, BTN);
          Board.red2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.redFigure3.getBounds())) {
          Board.redFigure3.setBounds(100, 610, BTN, BTN);
          Board.red3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (yf.getBounds().equals(Board.redFigure4.getBounds())) {
          Board.redFigure4.setBounds(60, 610, BTN, BTN);
          Board.red4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        break;

      case 2:
        //Green drags a figure

        GreenFigure gf = (GreenFigure) figure;

        // Green moves: the figure must be a GreenFigure. Yellow waiting squares are (60,60),
        // (100,60), (100,100) and (60,100).
        if (gf.getBounds().equals(Board.yellowFigure1.getBounds())) {
          Board.yellowFigure1.setBounds(60, 60, BTN, BTN);
          Board.yellow1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.yellowFigure2.getBounds())) {
          Board.yellowFigure2.setBounds(100, 60, BTN, BTN);
          Board.yellow2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.yellowFigure3.getBounds())) {
          Board.yellowFigure3.setBounds(100, 100, BTN, BTN);
          Board.yellow3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.yellowFigure4.getBounds())) {
          Board.yellowFigure4.setBounds(60, 100, BTN, BTN);
          Board.yellow4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Blue opponents go back to the same squares as in the yellow case.
        if (gf.getBounds().equals(Board.blueFigure1.getBounds())) {
          Board.blueFigure1.setBounds(570, 570, BTN, BTN);
          Board.blue1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.blueFigure2.getBounds())) {
          Board.blueFigure2.setBounds(610, 570, BTN, BTN);
          Board.blue2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.blueFigure3.getBounds())) {
          Board.blueFigure3.setBounds(610, 610, BTN, BTN);
          Board.blue3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.blueFigure4.getBounds())) {
          Board.blueFigure4.setBounds(570, 610, BTN, BTN);
          Board.blue4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Red opponents go back to their waiting squares with position -1.
        if (gf.getBounds().equals(Board.redFigure1.getBounds())) {
          Board.redFigure1.setBounds(60, 570, BTN, BTN);
          Board.red1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.redFigure2.getBounds())) {
          Board.redFigure2.setBounds(100, 570, BTN, BTN);
          Board.red2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.redFigure3.getBounds())) {
          Board.redFigure3.setBounds(100, 610, BTN, BTN);
          Board.red3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (gf.getBounds().equals(Board.redFigure4.getBounds())) {
          Board.redFigure4.setBounds(60, 610, BTN, BTN);
          Board.red4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        break;

      case 3:
        //Blue drags a figure

        BlueFigure bf = (BlueFigure) figure;

        // Blue moves: the figure must be a BlueFigure; yellow, green and red figures on the same
        // bounds are knocked out.
        if (bf.getBounds().equals(Board.yellowFigure1.getBounds())) {
          Board.yellowFigure1.setBounds(60, 60, BTN, BTN);
          Board.yellow1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.yellowFigure2.getBounds())) {
          Board.yellowFigure2.setBounds(100, 60, BTN, BTN);
          Board.yellow2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.yellowFigure3.getBounds())) {
          Board.yellowFigure3.setBounds(100, 100, BTN, BTN);
          Board.yellow3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.yellowFigure4.getBounds())) {
          Board.yellowFigure4.setBounds(60, 100, BTN, BTN);
          Board.yellow4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Green opponents return to (570,60), (610,60), (610,100) and (570,100).
        if (bf.getBounds().equals(Board.greenFigure1.getBounds())) {
          Board.greenFigure1.setBounds(570, 60, BTN, BTN);
          Board.green1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.greenFigure2.getBounds())) {
          Board.greenFigure2.setBounds(610, 60, BTN, BTN);
          Board.green2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.greenFigure3.getBounds())) {
          Board.greenFigure3.setBounds(610, 100, BTN, BTN);
          Board.green3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.greenFigure4.getBounds())) {
          Board.greenFigure4.setBounds(570, 100, BTN, BTN);
          Board.green4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Red opponents return to their four waiting squares.
        if (bf.getBounds().equals(Board.redFigure1.getBounds())) {
          Board.redFigure1.setBounds(60, 570, BTN, BTN);
          Board.red1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.redFigure2.getBounds())) {
          Board.redFigure2.setBounds(100, 570, BTN, BTN);
          Board.red2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.redFigure3.getBounds())) {
          Board.redFigure3.setBounds(100, 610, BTN, BTN);
          Board.red3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (bf.getBounds().equals(Board.redFigure4.getBounds())) {
          Board.redFigure4.setBounds(60, 610, BTN, BTN);
          Board.red4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        break;

      case 4:
        //Red drags a figure

        RedFigure rf = (RedFigure) figure;

        // Red moves: the figure must be a RedFigure; yellow, green and blue figures on the same
        // bounds are knocked out.
        if (rf.getBounds().equals(Board.yellowFigure1.getBounds())) {
          Board.yellowFigure1.setBounds(60, 60, BTN, BTN);
          Board.yellow1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.yellowFigure2.getBounds())) {
          Board.yellowFigure2.setBounds(100, 60, BTN, BTN);
          Board.yellow2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.yellowFigure3.getBounds())) {
          Board.yellowFigure3.setBounds(100, 100, BTN, BTN);
          Board.yellow3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.yellowFigure4.getBounds())) {
          Board.yellowFigure4.setBounds(60, 100, BTN, BTN);
          Board.yellow4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Green opponents return to their four waiting squares.
        if (rf.getBounds().equals(Board.greenFigure1.getBounds())) {
          Board.greenFigure1.setBounds(570, 60, BTN, BTN);
          Board.green1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.greenFigure2.getBounds())) {
          Board.greenFigure2.setBounds(610, 60, BTN, BTN);
          Board.green2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.greenFigure3.getBounds())) {
          Board.greenFigure3.setBounds(610, 100, BTN, BTN);
          Board.green3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.greenFigure4.getBounds())) {
          Board.greenFigure4.setBounds(570, 100, BTN, BTN);
          Board.green4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        // Blue opponents return to their four waiting squares.
        if (rf.getBounds().equals(Board.blueFigure1.getBounds())) {
          Board.blueFigure1.setBounds(570, 570, BTN, BTN);
          Board.blue1CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.blueFigure2.getBounds())) {
          Board.blueFigure2.setBounds(610, 570, BTN, BTN);
          Board.blue2CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.blueFigure3.getBounds())) {
          Board.blueFigure3.setBounds(610, 610, BTN, BTN);
          Board.blue3CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        if (rf.getBounds().equals(Board.blueFigure4.getBounds())) {
          Board.blueFigure4.setBounds(570, 610, BTN, BTN);
          Board.blue4CurrPos = -1;
          if (Board.sound) {
            this.playSound("throwout.wav");
          }
        }
        break;
    }
  }

  /**
   * Plays a sound from a WAV-File with given filename.
   */
  private final void playSound(String snd) {
    AudioClip clip = null;
    // Resolved relative to Board's package on the class path, so the WAV files have to sit beside
    // Board's class file.
    URL soundUrl = Board.class.getResource(snd);
    clip = Applet.newAudioClip(soundUrl);
    // play() starts the clip and returns without waiting for it to end, so game flow continues
    // during the sound.
    clip.play();
  }

  /**
   * startNewFig() asks if player wants to bring another figure on board
   */
  private final int startNewFig() {
    //asks for starting other figure

    int newFig;
    // getDisplayLanguage() names the default language in that same language, so "Deutsch" matches
    // a German default locale; every other locale gets English text.
    if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
      // showConfirmDialog is modal, so the turn waits here until the player answers.
      newFig = JOptionPane.showConfirmDialog(
          this, "Super! Du hast eine 6.\n"
          + "Du darfst mit einer weiteren Figur starten.\n"
          + "Auf jeden Fall darfst du nochmal w\u00fcrfeln.\n",
          "Weitere Figur starten?", JOptionPane.YES_NO_OPTION);
    } else {
      newFig = JOptionPane.showConfirmDialog(
          this, "Super! You got a 6.\n"
          + "You can bring another figure on the start\n"
          + "Anyway you may throw the Dice once again.\n",
          "Start another figure?", JOptionPane.YES_NO_OPTION);
    }
    // Closing the dialog yields CLOSED_OPTION, which is mapped to 1 just like No.
    if (newFig == JOptionPane.YES_OPTION) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * displays window "figure occupied"
   */
  private final int messageOccupied() {
    // The raw JOptionPane answer is returned: YES_OPTION is 0, NO_OPTION 1 and CLOSED_OPTION -1;
    // selfOccupied only tests for 0.
    int tryOther;

    if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
      tryOther = JOptionPane.showConfirmDialog(
          this, "Du kannst mit dieser Figur nicht ziehen!\n"
          + "Willst du es mit einer anderen versuchen?",
          "Kann nicht ziehen!", JOptionPane.YES_NO_OPTION);

    } else {
      tryOther = JOptionPane.showConfirmDialog(
          this, "Sorry, this is not a possible move!\n"
          + "Would you like to try another?",
          "Not a possible move!", JOptionPane.YES_NO_OPTION);
    }

    // Plays after the modal dialog has been closed.
    if (Board.sound) {
      this.playSound("impossible.wav");
    }

    // Only an explicit Yes sets tryAnother; No or closing the dialog clears it.
    if (tryOther == JOptionPane.YES_OPTION) {
      this.tryAnother = true;
    } else {
      this.tryAnother = false;
    }
    return tryOther;
  }

  /**
   * Shows the eyes of the three throws without a 6.
   */
  private final void messageNoSix(String d) {
    // d already carries the throws separated by spaces, such as "3 1 5 ".
    if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
      Board.jLabelNo6.setText("du hattest: " + d);
    } else {
      Board.jLabelNo6.setText("you had: " + d);
    }
    // eyes 0 marks that no throw is pending; checkNextAction and the player methods treat that as
    // nothing to move.
    Board.eyes = 0;
    // Re-enabled so the next player (or the same one, if no other is active) can throw.
    Board.jButton.setEnabled(true);
  }

  /**
   * Resets the eyes after a figure was put on the start-position.
   */
  private final void doStartThings() {
    // Consumes the 6 used to bring the figure out, so the next press of the dice starts a fresh
    // throw.
    Board.eyes = 0;
    // The player may throw again at once after coming out.
    Board.jButton.setEnabled(true);
    if (Board.sound) {
      this.playSound("start.wav");
    }
  }

  /**
   * Shows the thrown eyes.
   */
  private void messageEyes() {

    // Same locale test as the dialogs; the labels show the pending throw and ask for a figure.
    if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
      Board.jLabelEyes.setText("Du hast eine " + Board.eyes);
      Board.jLabelClickFig.setText("Klicke auf die Figur!");
    } else {
      Board.jLabelEyes.setText("You got a " + Board.eyes);
      Board.jLabelClickFig.setText("Click on the figure!");
    }
  }

  /**
   * Congratulates the winner.
   */
  private final void messageWinner(String player) {
    // Modal dialog, so the winning sound below starts only once it has been closed.
    if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
      JOptionPane.showMessageDialog(this, "Gratuliere " + player + "! Du hast gewonnen!");
    } else {
      JOptionPane.showMessageDialog(this, "Congratulations " + player + "! You're the winner!");
    }
    if (Board.sound) {
      this.playSound("won.wav");
    }
  }

  /**
   * Passes the turn from yellow to the next active player.
   */
  private final void yellowSetNext() {

    // After yellow the order is green, blue, red; a candidate is skipped when its name is empty or
    // its finished flag is set.
    if (!Board.playerGreen.equals("") && !Board.greenPlayerFinished) {
      Board.nextPlayer = 2;
      Board.jLabelNextPlayer.setText(Board.playerGreen);
      Board.jLabelNextPlayer.setBackground(Color.green);
      Board.jLabelEyes.setText("");
      if (Board.greenPC) {
        // A PC successor plays its whole turn inside this call before it returns.
        this.playerGreen();
      }
    } else if (!Board.playerBlue.equals("") && !Board.bluePlayerFinished) {
      Board.nextPlayer = 3;
      Board.jLabelNextPlayer.setText(Board.playerBlue);
      Board.jLabelNextPlayer.setBackground(Color.blue);
      Board.jLabelEyes.setText("");
      if (Board.bluePC) {
        this.playerBlue();
      }
    } else if (!Board.playerRed.equals("") && !Board.redPlayerFinished) {
      Board.nextPlayer = 4;
      Board.jLabelNextPlayer.setText(Board.playerRed);
      Board.jLabelNextPlayer.setBackground(Color.red);
      Board.jLabelEyes.setText("");
      if (Board.redPC) {
        this.playerRed();
      }
    } else {
      // Yellow itself is never a candidate, so when no other player qualifies only this console
      // line is printed and Board.nextPlayer keeps its value.
      System.out.println("Yellow: I feel so lonley!");
    }
  }

  /**
   * Passes the turn from green to the next active player.
   */
  private final void greenSetNext() {

    // After green the order is blue, red, yellow, with the same skipping rule.
    if (!Board.playerBlue.equals("") && !Board.bluePlayerFinished) {
      Board.nextPlayer = 3;
      Board.jLabelNextPlayer.setText(Board.playerBlue);
      Board.jLabelNextPlayer.setBackground(Color.blue);
      Board.jLabelEyes.setText("");
      if (Board.bluePC) {
        // A PC successor plays its whole turn inside this call.
        this.playerBlue();
      }
    } else if (!Board.playerRed.equals("") && !Board.redPlayerFinished) {
      Board.nextPlayer = 4;
      Board.jLabelNextPlayer.setText(Board.playerRed);
      Board.jLabelNextPlayer.setBackground(Color.red);
      Board.jLabelEyes.setText("");
      if (Board.redPC) {
        this.playerRed();
      }
    } else if (!Board.playerYellow.equals("") && !Board.yellowPlayerFinished) {
      Board.nextPlayer = 1;
      Board.jLabelNextPlayer.setText(Board.playerYellow);
      Board.jLabelNextPlayer.setBackground(Color.yellow);
      Board.jLabelEyes.setText("");
      if (Board.yellowPC) {
        this.playerYellow();
      }
    } else {
      // Reached when no other player qualifies; Board.nextPlayer stays on green.
      System.out.println("Green: I feel so lonley!");
    }
  }

  /**
   * Passes the turn from blue to the next active player.
   */
  private final void blueSetNext() {

    // After blue the order is red, yellow, green, with the same skipping rule.
    if (!Board.playerRed.equals("") && !Board.redPlayerFinished) {
      Board.nextPlayer = 4;
      Board.jLabelNextPlayer.setText(Board.playerRed);
      Board.jLabelNextPlayer.setBackground(Color.red);
      Board.jLabelEyes.setText("");
      if (Board.redPC) {
        // A PC successor plays its whole turn inside this call.
        this.playerRed();
      }
    } else if (!Board.playerYellow.equals("") && !Board.yellowPlayerFinished) {
      Board.nextPlayer = 1;
      Board.jLabelNextPlayer.setText(Board.playerYellow);
      Board.jLabelNextPlayer.setBackground(Color.yellow);
      Board.jLabelEyes.setText("");
      if (Board.yellowPC) {
        this.playerYellow();
      }
    } else if (!Board.playerGreen.equals("") && !Board.greenPlayerFinished) {
      Board.nextPlayer = 2;
      Board.jLabelNextPlayer.setText(Board.playerGreen);
      Board.jLabelNextPlayer.setBackground(Color.green);
      Board.jLabelEyes.setText("");
      if (Board.greenPC) {
        this.playerGreen();
      }
    } else {
      // Reached when no other player qualifies; Board.nextPlayer stays on blue.
      System.out.println("Blue: I feel so lonley!");
    }
  }

  /**
   * Passes the turn from red to the next active player.
   */
  private final void redSetNext() {

    // After red the order wraps to yellow, then green, then blue, with the same skipping rule.
    if (!Board.playerYellow.equals("") && !Board.yellowPlayerFinished) {
      Board.nextPlayer = 1;
      Board.jLabelNextPlayer.setText(Board.playerYellow);
      Board.jLabelNextPlayer.setBackground(Color.yellow);
      Board.jLabelEyes.setText("");
      if (Board.yellowPC) {
        // A PC successor plays its whole turn inside this call.
        this.playerYellow();
      }
    } else if (!Board.playerGreen.equals("") && !Board.greenPlayerFinished) {
      Board.nextPlayer = 2;
      Board.jLabelNextPlayer.setText(Board.playerGreen);
      Board.jLabelNextPlayer.setBackground(Color.green);
      Board.jLabelEyes.setText("");
      if (Board.greenPC) {
        this.playerGreen();
      }
    } else if (!Board.playerBlue.equals("") && !Board.bluePlayerFinished) {
      Board.nextPlayer = 3;
      Board.jLabelNextPlayer.setText(Board.playerBlue);
      Board.jLabelNextPlayer.setBackground(Color.blue);
      Board.jLabelEyes.setText("");
      if (Board.bluePC) {
        this.playerBlue();
      }
    } else {
      // Reached when no other player qualifies; Board.nextPlayer stays on red.
      System.out.println("Red: I feel so lonley!");
    }
  }

  /**
   * Checks whether a move into the home fields 50..53 is allowed.
   */
  private final boolean checkHome(
      int other1, int other2, int other3, int posCurrent, int posTarget) {

    // other1..other3 are the positions of the player's other three figures; the result decides
    // whether the moving figure may enter the given home field.
    boolean allow = false;

    //players can never move on top of themself
    if (posTarget == other1 || posTarget == other2 || posTarget == other3) {
      // An own figure already on the target always blocks, whatever the later tests say.
      allow = false;
    }

    //the moving figure is ahead of all other own figures
    else if (posCurrent > other1 && posCurrent > other2 && posCurrent > other3) {
      // A figure ahead of all its own figures cannot jump one of them. Example: others at 10, 20,
      // 30 with current 46 allow target 51.
      allow = true;
    } else {
      //no other own figure is on the home fields yet
      if (other1 != 50 && other1 != 51 && other1 != 52 && other1 != 53
          && other2 != 50 && other2 != 51 && other2 != 52 && other2 != 53
          && other3 != 50 && other3 != 51 && other3 != 52 && other3 != 53) {
        // With no own figure on 50..53 any free home target is allowed.
        allow = true;
      }

      // By this point the first test has shown the target is free, so 50 is always allowed here.
      if (posTarget == 50 && other1 != posTarget && other2 != posTarget && other3 != posTarget) {
        allow = true;
      }

      //checking if 51 is free
      if (posTarget == 51 && other1 != 50 && other2 != 50 && other3 != 50) {
        // 51 is allowed only when no own figure sits on 50, which the move would pass. Example:
        // others 50, 20, 10, current 45, target 51: none of the earlier tests succeed and 50 is
        // taken, so false is returned.
        allow = true;
      }
      // For 52 the earlier result is reset to false only when an own figure stands beyond 52;
      // otherwise the result of the earlier tests stands.
      if (posTarget == 52) {
        //checking if 52 is free
        if (other1 > posTarget || other2 > posTarget || other3 > posTarget) {
          allow = false;

          //checking if the moving figure is before 51 ...
          //... and 51 is free ...
          if (posCurrent < 51 && other1 != 51 && other2 != 51 && other3 != 51) {
            // Coming from below 51, the move is allowed again when 51 is free of own figures.
            allow = true;
          }

          //checking if the moving figure is already on 51
          if (posCurrent == 51) {
            // A figure already on 51 only steps to 52, so nothing lies in between.
            allow = true;
          }
        }

        if (posTarget == 53) {
          //moving figure is on 50 and 51, 52 are free
          if (posCurrent == 50
              && other1 != 51 && other2 != 51 && other3 != 51
              && other1 != 52 && other2 != 52 && other3 != 52) {
            allow = true;
          }

          //moving figure is on 51 and 52 is free
          if (posCurrent == 51
              && other1 != 52 && other2 != 52 && other3 != 52) {
            allow = true;
          }

          //moving figure is already on 52
          if (posCurrent == 52) {
            allow = true;
          }
        }
      }
    }
    // Stays false when none of the allowing tests matched.
    return allow;
  }

  /**
   * Handles a move that is not possible.
   */
  private final void selfOccupied(int player) {
    // Called for a human whose home move was refused; the dialog offers to try another figure.
    switch (player) {
      case 1:
        // 0 is the Yes answer from messageOccupied.
        if (this.messageOccupied() == 0) //ok: i'll try another
        {
          // The throw is still in Board.eyes, so the labels show it again and the player clicks
          // another figure.
          this.messageEyes();
        }
        //nope: so stay here
        else {
          // Declining gives the dice back, whatever happens to the turn.
          Board.jButton.setEnabled(true);
          // Declining with a 6 forfeits the move but keeps the turn, because eyes is cleared and
          // the dice re-enabled.
          if (Board.eyes == 6) {
            Board.eyes = 0;
            Board.jLabelEyes.setText("");
            //stay as i am yellow-player - nothing happens
          } else if (Board.nextPlayer == 1 && !Board.yellowPC) {
            // Any other number ends the turn, as long as a human yellow is still current.
            this.yellowSetNext();
          }
        }
        break;

      case 2:
        // Same handling for green.
        if (this.messageOccupied() == 0) {
          this.messageEyes();
        } else {
          Board.jButton.setEnabled(true);
          if (Board.eyes == 6) {
            Board.eyes = 0;
            Board.jLabelEyes.setText("");
            //stay as i am green-player - nothing happens
          } else if (Board.nextPlayer == 2 && !Board.greenPC) {
            // Hands on only for a human green still in turn.
            this.greenSetNext();
          }
        }
        break;

      case 3:
        // Same handling for blue.
        if (this.messageOccupied() == 0) {
          this.messageEyes();
        } else {
          Board.jButton.setEnabled(true);
          if (Board.eyes == 6) {
            Board.eyes = 0;
            Board.jLabelEyes.setText("");
            //stay as i am blue-player - nothing happens
          } else if (Board.nextPlayer == 3 && !Board.bluePC) {
            // Hands on only for a human blue still in turn.
            this.blueSetNext();
          }
        }
        break;

      case 4:
        // Same handling for red.
        if (this.messageOccupied() == 0) {
          this.messageEyes();
        } else {
          Board.jButton.setEnabled(true);
          if (Board.eyes == 6) {
            Board.eyes = 0;
            Board.jLabelEyes.setText("");
            //stay as i am red-player - nothing happens
          } else if (Board.nextPlayer == 4 && !Board.redPC) {
            // Hands on only for a human red still in turn.
            this.redSetNext();
          }
        }
        break;

    }
  }

  /**
   * Puts a yellow figure from home on the start-position.
   */
  private final void yellowSetNew() {

    // Consumes the 6 used to come out; the dice is re-enabled for the bonus throw.
    Board.eyes = 0;
    Board.jButton.setEnabled(true);

    //set the first available figure on start
    if (Board.yellow1CurrPos == -1) {
      // The first waiting figure in order 1..4 goes to yellow's start (295, 20); if none waits,
      // nothing moves, which the callers avoid by checking for a -1 first.
      Board.yellowFigure1.setBounds(295, 20, BTN, BTN);
      Board.yellow1CurrPos = 0;
      // Knocks out any opponent drawn on the start bounds.
      this.checkOccupied(1, Board.yellowFigure1);
    } else if (Board.yellow2CurrPos == -1) {
      Board.yellowFigure2.setBounds(295, 20, BTN, BTN);
      Board.yellow2CurrPos = 0;
      this.checkOccupied(1, Board.yellowFigure2);
    } else if (Board.yellow3CurrPos == -1) {
      Board.yellowFigure3.setBounds(295, 20, BTN, BTN);
      Board.yellow3CurrPos = 0;
      this.checkOccupied(1, Board.yellowFigure3);
    } else if (Board.yellow4CurrPos == -1) {
      Board.yellowFigure4.setBounds(295, 20, BTN, BTN);
      Board.yellow4CurrPos = 0;
      this.checkOccupied(1, Board.yellowFigure4);
    }

    if (Board.yellowPC) {
      // A PC uses the bonus throw at once by starting a new turn.
      this.playerYellow();
    }
  }

  /**
   * Puts a green figure from home on the start-position.
   */
  private final void greenSetNew() {

    // Consumes the 6 and re-enables the dice for green's bonus throw.
    Board.eyes = 0;
    Board.jButton.setEnabled(true);

    //set the first available figure on start
    if (Board.green1CurrPos == -1) {
      // The first waiting green figure goes to (645, 300) with position 0.
      Board.greenFigure1.setBounds(645, 300, BTN, BTN);
      Board.green1CurrPos = 0;
      this.checkOccupied(2, Board.greenFigure1);
    } else if (Board.green2CurrPos == -1) {
      Board.greenFigure2.setBounds(645, 300, BTN, BTN);
      Board.green2CurrPos = 0;
      this.checkOccupied(2, Board.greenFigure2);
    } else if (Board.green3CurrPos == -1) {
      Board.greenFigure3.setBounds(645, 300, BTN, BTN);
      Board.green3CurrPos = 0;
      this.checkOccupied(2, Board.greenFigure3);
    } else if (Board.green4CurrPos == -1) {
      Board.greenFigure4.setBounds(645, 300, BTN, BTN);
      Board.green4CurrPos = 0;
      this.checkOccupied(2, Board.greenFigure4);
    }

    if (Board.greenPC) {
      // A PC uses the bonus throw at once.
      this.playerGreen();
    }
  }

  /**
   * Puts a blue figure from home on the start-position.
   */
  private final void blueSetNew() {

    // Consumes the 6 and re-enables the dice for blue's bonus throw.
    Board.eyes = 0;
    Board.jButton.setEnabled(true);

    //set the first available figure on start
    if (Board.blue1CurrPos == -1) {
      // The first waiting blue figure goes to (375, 660) with position 0.
      Board.blueFigure1.setBounds(375, 660, BTN, BTN);
      Board.blue1CurrPos = 0;
      this.checkOccupied(3, Board.blueFigure1);
    } else if (Board.blue2CurrPos == -1) {
      Board.blueFigure2.setBounds(375, 660, BTN, BTN);
      Board.blue2CurrPos = 0;
      this.checkOccupied(3, Board.blueFigure2);
    } else if (Board.blue3CurrPos == -1) {
      Board.blueFigure3.setBounds(375, 660, BTN, BTN);
      Board.blue3CurrPos = 0;
      this.checkOccupied(3, Board.blueFigure3);
    } else if (Board.blue4CurrPos == -1) {
      Board.blueFigure4.setBounds(375, 660, BTN, BTN);
      Board.blue4CurrPos = 0;
      this.checkOccupied(3, Board.blueFigure4);
    }

    if (Board.bluePC) {
      // A PC uses the bonus throw at once.
      this.playerBlue();
    }
  }

  /**
   * Puts a red figure from home on the start-position.
   */
  private final void redSetNew() {

    // Consumes the 6 and re-enables the dice for red's bonus throw.
    Board.eyes = 0;
    Board.jButton.setEnabled(true);

    //set the first available figure on start
    if (Board.red1CurrPos == -1) {
      // The first waiting red figure goes to (25, 380) with position 0.
      Board.redFigure1.setBounds(25, 380, BTN, BTN);
      Board.red1CurrPos = 0;
      this.checkOccupied(4, Board.redFigure1);
    } else if (Board.red2CurrPos == -1) {
      Board.redFigure2.setBounds(25, 380, BTN, BTN);
      Board.red2CurrPos = 0;
      this.checkOccupied(4, Board.redFigure2);
    } else if (Board.red3CurrPos == -1) {
      Board.redFigure3.setBounds(25, 380, BTN, BTN);
      Board.red3CurrPos = 0;
      this.checkOccupied(4, Board.redFigure3);
    } else if (Board.red4CurrPos == -1) {
      Board.redFigure4.setBounds(25, 380, BTN, BTN);
      Board.red4CurrPos = 0;
      this.checkOccupied(4, Board.redFigure4);
    }

    if (Board.redPC) {
      // A PC uses the bonus throw at once.
      this.playerRed();
    }
  }

  /**
   * Checks whether the target field is free of own figures.
   */
  private final boolean checkPosFree(int newPos,
      int other1, int other2, int other3) {

    //checking whether position on playing field is free
    boolean free = true;
    // An exact hit on an own figure blocks the field, and tryAnother asks for a different figure.
    if (newPos == other1 || newPos == other2 || newPos == other3) {
      free = false;
      this.tryAnother = true;
    } else {
      free = true;
      this.tryAnother = false;
    }

    //check position 1 and 49
    if (newPos == 1 || newPos == 49) {
      // Fields 1 and 49 count as one square, so either blocks the other. Example: newPos 49 with
      // an own figure on 1 gives false although no position is equal. This result replaces the
      // exact-hit result above.
      if (other1 == 1 || other1 == 49
          || other2 == 1 || other2 == 49
          || other3 == 1 || other3 == 49) {
        free = false;
        this.tryAnother = true;
      } else {
        free = true;
        this.tryAnother = false;
      }
    }

    //check position 0 and 48
    if (newPos == 0 || newPos == 48) {
      // Fields 0 and 48 count as one square in the same way; yellowThrowDice uses the same pair to
      // test whether the start is taken.
      if (other1 == 0 || other1 == 48
          || other2 == 0 || other2 == 48
          || other3 == 0 || other3 == 48) {
        free = false;
        this.tryAnother = true;
      } else {
        free = true;
        this.tryAnother = false;
      }
    }
    // Only own figures are checked; an opponent on the target does not block, and setNewPos knocks
    // it out.
    return free;
  }

  /**
   * Moves the figure if the target position is allowed.
   */
  public final void checkNewPos(
      int player, Object figToSet,
      int currPos, int targetPos, String[] pos,
      int posToCheck1, int posToCheck2, int posToCheck3, boolean isPC) {

    //readout stringarray with target-field-coordinates
    if (targetPos >= 0 && targetPos <= 53) {
      // pos holds one "x y" string per field 0..53; the two tokens become left and above for
      // setNewPos. A target outside 0..53 leaves the previous coordinates in place.
      String s = pos[targetPos];
      StringTokenizer st = new StringTokenizer(s);
      left = new Integer(st.nextToken());
      above = new Integer(st.nextToken());
    }

    // A figure still waiting at -1 is never moved here; only the label at the end is cleared.
    if (currPos != -1) {

      //playing field moves: fields 0..49
      if (targetPos <= 49
          && this.checkPosFree(targetPos, posToCheck1, posToCheck2, posToCheck3)) {
        // A blocked track target does nothing here; checkPosFree has set tryAnother, so
        // checkNextAction keeps the player in turn.
        this.setNewPos(player, figToSet, currPos, targetPos);
      }

      //moves to home: fields 50..53
      if (targetPos > 49) {

        //home: position 50
        if (targetPos == 50
            && this.checkHome(posToCheck1, posToCheck2, posToCheck3, currPos, 50)) {
          // Each home field is tested separately with checkHome and the player's other three
          // positions.
          this.setNewPos(player, figToSet, currPos, targetPos);
        }
        //home: position 51
        else if (targetPos == 51
            && this.checkHome(posToCheck1, posToCheck2, posToCheck3, currPos, 51)) {
          this.setNewPos(player, figToSet, currPos, targetPos);
        }
        //home: position 52
        else if (targetPos == 52
            && this.checkHome(posToCheck1, posToCheck2, posToCheck3, currPos, 52)) {
          this.setNewPos(player, figToSet, currPos, targetPos);
        }
        //home: position 53
        else if (targetPos == 53
            && this.checkHome(posToCheck1, posToCheck2, posToCheck3, currPos, 53)) {
          this.setNewPos(player, figToSet, currPos, targetPos);
        } else {
          //target is occupied or does not exist
          if (!isPC) {
            // Reached when the home move is refused or the target lies beyond 53; PC players get
            // no dialog and rely on the retries in their player... method.
            this.selfOccupied(player);
          }
        }
      }
    }

    // The click prompt is cleared after every attempt, moved or not.
    Board.jLabelClickFig.setText("");
  }

  /**
   * Moves the figure to the target position.
   */
  private final void setNewPos(int player, Object figToSet, int currPos, int targetPos) {

    // Same guard as in checkNewPos: waiting figures are never moved.
    if (currPos != -1) {
      switch (player) {
        case 1:
          //Move yellow figures

          //set target position, save target position, check events
          YellowFigure yf = (YellowFigure) figToSet;
          // Uses left and above from the most recent checkNewPos call, so this must run right
          // after that call has parsed the target.
          yf.setBounds(left, above, BTN, BTN);
          currPos = targetPos;
          // Comparing the clicked figure against the four yellow buttons selects which Board
          // position is updated; checkOccupied then works on the new bounds.
          if (yf.equals(Board.yellowFigure1)) {
            Board.yellow1CurrPos = currPos;
            this.checkOccupied(1, Board.yellowFigure1);
          }
          if (yf.equals(Board.yellowFigure2)) {
            Board.yellow2CurrPos = currPos;
            this.checkOccupied(1, Board.yellowFigure2);
          }
          if (yf.equals(Board.yellowFigure3)) {
            Board.yellow3CurrPos = currPos;
            this.checkOccupied(1, Board.yellowFigure3);
          }
          if (yf.equals(Board.yellowFigure4)) {
            Board.yellow4CurrPos = currPos;
            this.checkOccupied(1, Board.yellowFigure4);
          }
          // Every move, including one onto a home field, is followed by the finish check.
          this.checkFinished(1);
          break;

        case 2:
          //Move green figures

          //set target position, save target position, check events
          GreenFigure gf = (GreenFigure) figToSet;
          // Same update for green, using the parsed coordinates.
          gf.setBounds(left, above, BTN, BTN);
          currPos = targetPos;
          if (gf.equals(Board.greenFigure1)) {
            Board.green1CurrPos = currPos;
            this.checkOccupied(2, Board.greenFigure1);
          }
          if (gf.equals(Board.greenFigure2)) {
            Board.green2CurrPos = currPos;
            this.checkOccupied(2, Board.greenFigure2);
          }
          if (gf.equals(Board.greenFigure3)) {
            Board.green3CurrPos = currPos;
            this.checkOccupied(2, Board.greenFigure3);
          }
          if (gf.equals(Board.greenFigure4)) {
            Board.green4CurrPos = currPos;
            this.checkOccupied(2, Board.greenFigure4);
          }
          // Finish check for green after the move.
          this.checkFinished(2);
          break;

        case 3:
          //Move blue figures

          //set target position, save target position, check events
          BlueFigure bf = (BlueFigure) figToSet;
          // Same update for blue, using the parsed coordinates.
          bf.setBounds(left, above, BTN, BTN);
          currPos = targetPos;
          if (bf.equals(Board.blueFigure1)) {
            Board.blue1CurrPos = currPos;
            this.checkOccupied(3, Board.blueFigure1);
          }
          if (bf.equals(Board.blueFigure2)) {
            Board.blue2CurrPos = currPos;
            this.checkOccupied(3, Board.blueFigure2);
          }
          if (bf.equals(Board.blueFigure3)) {
            Board.blue3CurrPos = currPos;
            this.checkOccupied(3, Board.blueFigure3);
          }
          if (bf.equals(Board.blueFigure4)) {
            Board.blue4CurrPos = currPos;
            this.checkOccupied(3, Board.blueFigure4);
          }
          // Finish check for blue after the move.
          this.checkFinished(3);
          break;

        case 4:
          //Move red figures

          //set target position, save target position, check events
          RedFigure rf = (RedFigure) figToSet;
          // Same update for red, using the parsed coordinates.
          rf.setBounds(left, above, BTN, BTN);
          currPos = targetPos;
          if (rf.equals(Board.redFigure1)) {
            Board.red1CurrPos = currPos;
            this.checkOccupied(4, Board.redFigure1);
          }
          if (rf.equals(Board.redFigure2)) {
            Board.red2CurrPos = currPos;
            this.checkOccupied(4, Board.redFigure2);
          }
          if (rf.equals(Board.redFigure3)) {
            Board.red3CurrPos = currPos;
            this.checkOccupied(4, Board.redFigure3);
          }
          if (rf.equals(Board.redFigure4)) {
            Board.red4CurrPos = currPos;
            this.checkOccupied(4, Board.redFigure4);
          }
          // Finish check for red after the move.
          this.checkFinished(4);
          break;
      }

      if (Board.sound) {
        // Played once per successful move, after any knock-out sounds.
        this.playSound("move.wav");
      }
    }

  }

  /**
   * Decides who is in turn after a figure was clicked.
   */
  public final void checkNextAction(int currPos, int tmp, int player) {

    // The caller supplies both positions; any difference is taken as a completed move.
    if (currPos != tmp) { //figure has moved
      // After a move the dice is always available again.
      Board.jButton.setEnabled(true);
      // A normal number ends a human's turn after the finish check; PC players hand on in their
      // own player... method, hence the PC tests.
      if (Board.eyes != 6) {
        switch (player) {
          case 1:
            // Runs before the hand-over, so a player who just finished is marked and skipped by
            // yellowSetNext.
            this.checkFinished(player);
            if (Board.nextPlayer == 1 && !Board.yellowPC) {
              this.yellowSetNext();
            }
            break;

          case 2:
            this.checkFinished(player);
            if (Board.nextPlayer == 2 && !Board.greenPC) {
              this.greenSetNext();
            }
            break;

          case 3:
            this.checkFinished(player);
            if (Board.nextPlayer == 3 && !Board.bluePC) {
              this.blueSetNext();
            }
            break;

          case 4:
            this.checkFinished(player);
            if (Board.nextPlayer == 4 && !Board.redPC) {
              this.redSetNext();
            }
            break;
        }
        // Clears the used throw so nothing stays pending for the next player.
        Board.eyes = 0;
      } else {
        // A 6 keeps the turn: no SetNext is called and the cleared labels wait for the next throw.
        Board.jLabelEyes.setText("");
        Board.eyes = 0; //the 6 is used: throw again
      }
    }

    //figure has not moved
    if (currPos == tmp) {
      // tryAnother comes from checkPosFree or messageOccupied; the current throw must now be used
      // on another figure.
      if (this.tryAnother) {
        Board.nextPlayer = player; //same player stays in turn
        Board.jButton.setEnabled(false); //can't throw dice again ...
      } else if (Board.eyes != 0) { //without a throw the player stays in turn
        // A throw was pending but nothing moved and no retry was requested, so a human's turn
        // passes; with eyes 0 nothing was thrown and the player simply stays.
        switch (player) {
          case 1:
            if (Board.nextPlayer == 1 && !Board.yellowPC) {
              this.yellowSetNext();
            }
            break;

          case 2:
            // Hands on only for a human green still in turn.
            if (Board.nextPlayer == 2 && !Board.greenPC) {
              this.greenSetNext();
            }
            break;

          case 3:
            // Hands on only for a human blue still in turn.
            if (Board.nextPlayer == 3 && !Board.bluePC) {
              this.blueSetNext();
            }
            break;

          case 4:
            // Hands on only for a human red still in turn.
            if (Board.nextPlayer == 4 && !Board.redPC) {
              this.redSetNext();
            }  //next player can make a move (PC Or Player)
            break;
        }
        // Re-enabled even when no hand-over happened, such as for a PC or a player no longer
        // current.
        Board.jButton.setEnabled(true); //dice can be thrown again
      }
    }
  }

}
