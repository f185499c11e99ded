// Stand-in for Matisse's camera capture settings (public storage flag and FileProvider authority); the
// camera is a device, so the stand-in picker offers no capture.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
