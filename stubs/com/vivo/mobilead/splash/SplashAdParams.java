package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK: what a splash ad shows.
 */
public class SplashAdParams {
    final String title;
    final String desc;

    private SplashAdParams(Builder builder) {
        title = builder.title;
        desc = builder.desc;
    }

    public static class Builder {
        private String title;
        private String desc;

        /** The stand-in answers at once, inside any timeout. */
        public void setFetchTimeout(int fetchTimeout) {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
