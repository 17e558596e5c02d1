package com.jalvavia.base;

/** Data-binding mapper of the base module, which holds no data-bound layout of this app: it binds nothing. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
