package com.jalvavia.customview;

/** Data-binding mapper of the custom-view module, which holds no data-bound layout of this app: it binds nothing. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
