package util;

import java.util.HashMap;

/** Static helpers for building messages and tables. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** The prefix followed by the value, for example "The tag for x is invalid. Received: " and a tag. */
    public static String buildMessage(String prefix, Object value) {
        return prefix + value;
    }

    /** Puts four layout ids into map, each under its tag: id1 under tag1, id2 under tag2, and so on. */
    public static void putLayoutIds(int id1, HashMap<String, Integer> map, String tag1, int id2, String tag2,
            int id3, String tag3, int id4, String tag4) {
        map.put(tag1, id1);
        map.put(tag2, id2);
        map.put(tag3, id3);
        map.put(tag4, id4);
    }

    /** Appends [value] and [suffix] to [builder] and gives its text. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
