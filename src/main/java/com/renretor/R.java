package com.renretor;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animationDuration = 2130968635;
        public static final int linesLimit = 2130969306;
        public static final int textScale = 2130969816;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int AutoscaleEditText_animationDuration = 0;
        public static final int AutoscaleEditText_linesLimit = 1;
        public static final int AutoscaleEditText_textScale = 2;
        public static final int[] AutoscaleEditText = new int[]{R.attr.animationDuration,
                R.attr.linesLimit,
                R.attr.textScale};

        private styleable() {
        }
    }
}
