package unnamed

/**
 * Only the "series" type with a seriesId other than the -1 sentinel loads the episodes; any other
 * input does nothing.
 */
fun SeriesPlayCoroutine(type: String, seriesId:Int, viewModel: SeriesViewModel) {
    if (type == "series"){
         if (seriesId != -1){
           viewModel.loadSeriesDetail(seriesId)

        }
    }

}
