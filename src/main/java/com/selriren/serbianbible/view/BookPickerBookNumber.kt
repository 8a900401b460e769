/*
 * Returns the book number it is given unchanged, for any (Int) -> Int parameter.
 */
package com.selriren.serbianbible.view

// Identity function
internal object BookPickerBookNumber : (Int) -> Int {
    override fun invoke(bookNum: Int): Int = bookNum
}
