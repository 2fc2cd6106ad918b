/*
 * A shared function object that gives the history adapter its formatter; the row text is the
 * stored keyword, unchanged.
 */
package com.zallator.isha.ui.search

import com.zallator.isha.database.entity.SearchHistoryEntity

/** The text of a history row: its keyword. */
object SearchHistoryFormatter : (SearchHistoryEntity) -> String {
    override fun invoke(entry: SearchHistoryEntity): String = entry.keyword
}
