/*
 * Turns numbers into sp that the system font scale cannot enlarge: the value is divided by
 * fontScale, so 16 at scale 1.25 gives 12.8.sp, which shows like 16 unscaled.
 */
package com.selriren.serbianbible

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** sp that ignore the system font scale. */
@Composable
fun Float.getNonScaledSp(): TextUnit = (this / LocalDensity.current.fontScale).sp

@Composable
fun Int.getNonScaledSp(): TextUnit = toFloat().getNonScaledSp()

@Composable
@JvmName("nonScaledSpOf")
fun getNonScaledSp(value: Float): TextUnit = value.getNonScaledSp()

@Composable
@JvmName("nonScaledSpOf")
fun getNonScaledSp(value: Int): TextUnit = value.getNonScaledSp()
