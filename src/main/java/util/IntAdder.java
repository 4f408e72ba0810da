package util;

/**
 * Message text of the data-binding mapper (com.zalvevel.remotecontrol.tv.DataBinderMapperImpl):
 * the prefix naming the layout, followed by the tag the view carried.
 */
public final class IntAdder {
    private IntAdder() {
    }

    /** For example ("layout/x_1", "The tag for x is invalid. Received: ") gives "The tag for x is invalid. Received: layout/x_1". */
    public static String describeTag(Object tag, String prefix) {
        return prefix + tag;
    }
}
