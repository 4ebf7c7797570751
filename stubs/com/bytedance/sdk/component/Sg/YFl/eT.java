package com.bytedance.sdk.component.Sg.YFl;

import java.util.concurrent.TimeUnit;

/** Stand-in for the ad SDK network client settings (kept under the names the code uses), which cannot be had here: a named client with its three timeouts. */
public class eT {
    public final String name;
    public final long connectMillis, readMillis, writeMillis;

    eT(YFl builder) {
        name = builder.name;
        connectMillis = builder.connect;
        readMillis = builder.read;
        writeMillis = builder.write;
    }

    public static class YFl {
        final String name;
        long connect, read, write;

        public YFl(String name) {
            this.name = name;
        }

        /** Connect timeout. */
        public YFl YFl(long time, TimeUnit unit) {
            connect = unit.toMillis(time);
            return this;
        }

        /** Read timeout. */
        public YFl Sg(long time, TimeUnit unit) {
            read = unit.toMillis(time);
            return this;
        }

        /** Write timeout. */
        public YFl tN(long time, TimeUnit unit) {
            write = unit.toMillis(time);
            return this;
        }

        public eT YFl() {
            return new eT(this);
        }
    }
}
