package com.pelvitia.panoramax.baba.lib.map.impl.util.res

import android.graphics.Bitmap

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

/** The drawable of this id as a bitmap, as [bitmapResource]. */
@Composable
fun @receiver:DrawableRes Int.bitmapResource(): Bitmap = bitmapResource(id = this)
