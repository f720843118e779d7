package unnamed

/**
 * Only the "series" type with an index other than the -1 sentinel loads the episodes; any other
 * input does nothing.
 */
fun SeriesPlayCoroutine(type: String, index:Int, viewModel: SeriesViewModel) {
    if (type == "series"){
         if (index != -1){
           viewModel.loadSeriesDetail(index)

        }
    }

}
