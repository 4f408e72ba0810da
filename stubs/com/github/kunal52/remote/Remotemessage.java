// Stand-in for the Android TV remote protocol library (com.github.kunal52): the values of the remote
// messages that the app names. Key numbers are Android's KeyEvent codes; the messages themselves
// are encoded in RemoteSession (fields listed there).
package com.github.kunal52.remote;

public final class Remotemessage {
    private Remotemessage() {
    }

    public enum RemoteKeyCode {
        KEYCODE_HOME(3), KEYCODE_BACK(4),
        KEYCODE_0(7), KEYCODE_1(8), KEYCODE_2(9), KEYCODE_3(10), KEYCODE_4(11),
        KEYCODE_5(12), KEYCODE_6(13), KEYCODE_7(14), KEYCODE_8(15), KEYCODE_9(16),
        KEYCODE_DPAD_UP(19), KEYCODE_DPAD_DOWN(20), KEYCODE_DPAD_LEFT(21), KEYCODE_DPAD_RIGHT(22),
        KEYCODE_DPAD_CENTER(23), KEYCODE_POWER(26), KEYCODE_ENTER(66), KEYCODE_DEL(67), KEYCODE_MENU(82),
        KEYCODE_SEARCH(84), KEYCODE_MEDIA_PLAY_PAUSE(85), KEYCODE_MEDIA_NEXT(87), KEYCODE_MEDIA_PREVIOUS(88),
        KEYCODE_MEDIA_REWIND(89), KEYCODE_MEDIA_FAST_FORWARD(90), KEYCODE_MUTE(91), KEYCODE_INFO(165),
        KEYCODE_VOLUME_UP(24), KEYCODE_VOLUME_DOWN(25), KEYCODE_CHANNEL_UP(166), KEYCODE_CHANNEL_DOWN(167),
        KEYCODE_PROG_RED(183), KEYCODE_PROG_GREEN(184), KEYCODE_PROG_YELLOW(185), KEYCODE_PROG_BLUE(186),
        KEYCODE_SETTINGS(176), KEYCODE_TV_INPUT(178);

        private final int number;

        RemoteKeyCode(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    /** How a key is pressed; a short press is a press and release in one message. */
    public enum RemoteDirection {
        SHORT(3);

        private final int number;

        RemoteDirection(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
