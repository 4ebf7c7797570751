package com.bykv.vk.openvk.YFl.YFl.YFl.tN;

/** Stand-in for the ad SDK download task type (kept under the name the code uses), which cannot be had here: a type only. */
public interface tN {
}
