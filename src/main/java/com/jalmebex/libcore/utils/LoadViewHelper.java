package com.jalmebex.libcore.utils;

/**
 * The app-wide page layouts for the loading states: default, empty, error, loading, and empty
 * with a button.
 */
public class LoadViewHelper {
    private static final Builder BUILDER = new Builder();

    public static Builder getBuilder() {
        return BUILDER;
    }

    public static class Builder {
        int loadDefault, loadEmpty, loadError, loadIng, loadEmptyShowBtn;

        public Builder setLoadDefault(int layout) {
            loadDefault = layout;
            return this;
        }

        public Builder setLoadEmpty(int layout) {
            loadEmpty = layout;
            return this;
        }

        public Builder setLoadError(int layout) {
            loadError = layout;
            return this;
        }

        public Builder setLoadIng(int layout) {
            loadIng = layout;
            return this;
        }

        public Builder setLoadEmptyShowBtn(int layout) {
            loadEmptyShowBtn = layout;
            return this;
        }
    }
}
