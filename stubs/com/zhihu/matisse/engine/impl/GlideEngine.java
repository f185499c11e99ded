// Stand-in for Matisse's Glide image engine; the stand-in picker lists files by name and loads no
// thumbnails, so the engine only names the choice.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
