package com.galsato.birdsnests.setup.configs;

import com.google.common.util.concurrent.AtomicDouble;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Live camera values that the key handler steps and the camera reads. The config entries are baked
 * into them on load and copied back on logout.
 */
public class CustomViewModConfig {
    public static final AtomicInteger POS_X = new AtomicInteger();
    public static final AtomicInteger POS_Y = new AtomicInteger();
    public static final AtomicInteger POS_Z = new AtomicInteger();
    public static final AtomicDouble SAVED_POS_X = new AtomicDouble();
    public static final AtomicDouble SAVED_POS_Y = new AtomicDouble();
    public static final AtomicDouble SAVED_POS_Z = new AtomicDouble();
    public static final AtomicInteger SAVED_PITCH = new AtomicInteger();
    public static final AtomicInteger SAVED_YAW = new AtomicInteger();
    public static final AtomicBoolean STOP_CAMERA = new AtomicBoolean();
}
