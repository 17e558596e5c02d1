/*
 * Holds immutable configuration for the TV screen: a server type and whether up/down keys are
 * enabled. Its only constructor fixes these to STALKER and true, so every instance is equal to
 * every other.
 */
package tv;

import com.jalvavia.mytv.manage.ServerType;

public final class TvConfig {
    public final ServerType serverType;
    public final boolean enableUpDownKey;

    public TvConfig() {
        // No constructor takes arguments, so these two values cannot be changed per instance.
        ServerType serverType = ServerType.STALKER;
        this.serverType = serverType;
        this.enableUpDownKey = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvConfig)) {
            return false;
        }
        TvConfig config = (TvConfig) other;
        // The server type is compared by reference, which works because it is an enum constant.
        return this.serverType == config.serverType && this.enableUpDownKey == config.enableUpDownKey;
    }

    @Override
    public final int hashCode() {
        // An enum's hashCode is identity-based, so this hash stays stable within one process but
        // can differ between runs.
        int result = this.serverType.hashCode() * 31;
        int upDownKey = this.enableUpDownKey ? 1 : 0;
        return result + upDownKey;
    }

    public final String toString() {
        ServerType type = this.serverType;
        boolean upDownKey = this.enableUpDownKey;
        return "TvConfig(serverType=" + type + ", enableUpDownKey=" + upDownKey + ")";
    }
}
