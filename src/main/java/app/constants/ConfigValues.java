/*
 * Singleton whose getValues returns the same shared static array on each call, not a copy.
 */
package app.constants;

public final class ConfigValues {
    private ConfigValues() {
    }

    public final static ConfigValues INSTANCE = new ConfigValues();

    private final static String[] VALUES = {
            "YOUR_APP_KEY"
    };

    public String[] getValues() {
        return VALUES;
    }
}
