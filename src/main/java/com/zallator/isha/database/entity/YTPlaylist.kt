/*
 * Models a playlist with an optional snippet and content details, plus list extensions run on
 * fetched results. updateSnippet picks one thumbnail URL per playlist and writes it into each
 * snippet in place. It then returns a new list without the ids in filteredList.
 */
package com.zallator.isha.database.entity

data class YTPlaylist(
    val id: String,
    var snippet: Snippet?,
    var contentDetails: ContentDetails?
)

/**
 * Playlist ids that updateSnippet drops, matched exactly against YTPlaylist.id.
 */
val filteredList = listOf("PLd1t7W2ShsB9yNtdO9Esn_dDF_z5oM6NX" , "PLd1t7W2ShsB8qdQiaHbN8NMuHZdmrKa9P" , "PLd1t7W2ShsB9Oan56F7beQgfNZrBxrcEj" , "PLd1t7W2ShsB8Dqsx8PP0AfdimqAQTqPGT" , "PLd1t7W2ShsB_w7Bina1CyLoS2fDwFJ0N7" , "PLd1t7W2ShsB_L8eQRqInkKaSK5ZHgBt6L" , "PLd1t7W2ShsB8r-DZRJ_p_d1d7PevcpfNE" , "PLd1t7W2ShsB_WD8yoGKRm74K07MCxoqnW" , "PLd1t7W2ShsB8td63BAX3TBk7_IU8nHluh" , "PLd1t7W2ShsB8BZdISnEsdki1ATECIdTt9" , "PLd1t7W2ShsB-e6EjNbvwjZUCdtQ7tod5o" , "PLd1t7W2ShsB_58QTW3HqPGmLuKuS8I1Fo" , "PLd1t7W2ShsB8SEECNoBx_lLPPR9H1i1e7" , "PLd1t7W2ShsB9gycw65k369YYZVHJWG0yd")

/**
 * Sets each item's thumb in place and returns the same list.
 */
fun List<PlaylistItem>.updatePlaylistSnippet():List<PlaylistItem>{
    for (playlist in this){
        playlist.playlistSnippet.thumb = playlist.playlistSnippet.thumbnails.thumbnail.url.toString()
    }
    return this
}
fun List<YTPlaylist>.updateSnippet():List<YTPlaylist>{
    // Thumbnail Image
    for(item:YTPlaylist in this ){
        // Prefers maxres, then thumbnail, then high; if high is also missing, thumb becomes the
        // text "null", since toString is called on null.
        if(item.snippet?.thumbnails?.maxres?.url != null )
            item.snippet?.thumb = item.snippet?.thumbnails?.maxres?.url.toString()
        else if( item.snippet?.thumbnails?.thumbnail?.url != null)
            item.snippet?.thumb = item.snippet?.thumbnails?.thumbnail?.url.toString()
        else
            item.snippet?.thumb = item.snippet?.thumbnails?.high?.url.toString()
    }

    // Copies the playlists that are kept into a new list in their original order, leaving the
    // receiver unchanged.
    fun List<YTPlaylist>.filterOutPlaylist(): List<YTPlaylist> {
        val result: ArrayList<YTPlaylist> = arrayListOf()
        for (playlist in this) {
            // Playlists whose id is in filteredList are left out
            if (!filteredList.contains(playlist.id)) {
                result.add(playlist)
            }
        }
        return result
    }

    return this.filterOutPlaylist()
}
