/*
 * Empty class whose only content is the data binding library's BindingBuildInfo annotation.
 */
package com.mivalor.photoshop;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
