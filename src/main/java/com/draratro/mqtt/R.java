package com.draratro.mqtt;

public final class R {

    private R() {
        /**
         * Empty constructor
          */
    }
}
