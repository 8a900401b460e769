/*
 * Reads books, chapters and verses from one JSON asset and searches them. The parsed document is
 * cached for the process, and an out-of-range book or chapter yields an empty name, zero or no
 * verses.
 */
package com.selriren.serbianbible.viewModel

import android.content.Context
import com.selriren.serbianbible.model.objects
import com.selriren.serbianbible.model.strings
import org.json.JSONObject

/** The Bible text of assets/bible.json; books and chapters count from 0. */
class BibleViewModel(context: Context) {
    /**
     * Only the first instance reads and parses the asset; later instances reuse the cached object.
     */
    val bible: JSONObject = cache ?: JSONObject(
        context.assets.open("bible.json").bufferedReader().readText()
    ).also { cache = it }
    private val books = bible.getJSONArray("books").objects()

    val bookCount: Int get() = books.size

    fun getBookname(book: Int): String = books.getOrNull(book)?.getString("name") ?: ""

    fun chapterCount(book: Int): Int = books.getOrNull(book)?.getJSONArray("chapters")?.length() ?: 0

    fun verses(book: Int, chapter: Int): List<String> =
        books.getOrNull(book)?.getJSONArray("chapters")?.optJSONArray(chapter)?.strings() ?: emptyList()

    /** (book, chapter, verse) of each verse holding every typed word; none for an empty query. */
    fun search(query: String): List<Triple<Int, Int, Int>> {
        // Splitting on single spaces and dropping empty parts turns "  Bog  ljubav" into two
        // words. Each word must occur as a substring, in any order, so "bog" also matches longer
        // words.
        val words = query.lowercase().split(" ").filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return books.indices.flatMap { b ->
            (0 until chapterCount(b)).flatMap { c ->
                verses(b, c).withIndex().filter { (_, v) -> words.all { v.lowercase().contains(it) } }.map { Triple(b, c, it.index) }
            }
        }
    }

    private companion object {
        var cache: JSONObject? = null
    }
}
