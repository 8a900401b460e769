/*
 * Returns a search result's book number unchanged, as an (Int) -> Int function.
 */
package com.selriren.serbianbible.view

// Identity function
internal object SearchResultBookNumber : (Int) -> Int {
    override fun invoke(bookNum: Int): Int = bookNum
}
