package app.textview

import android.graphics.Typeface

/**
 * Результат подбора шрифта и размера текста.
 *
 * @property typeface найденный шрифт или `null`
 * @property textSize размер текста в пикселях или `null`
 */
class TypefaceAndSize(val typeface: Typeface?, val textSize: Float?)
