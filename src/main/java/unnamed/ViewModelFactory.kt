/*
 * Builds each supported view model around the single repository passed to the factory. Any other
 * class throws IllegalArgumentException with the class name in its message.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Cria os view models do app com o mesmo repositório; as notificações recebem o Context dele. */
class ViewModelFactory(private val repository: XtreamRepository) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked. Each branch builds exactly the class it matches, so the cast
     * returns that object as the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        LoginViewModel::class.java -> LoginViewModel(repository)
        LiveChannelsViewModel::class.java -> LiveChannelsViewModel(repository)
        MoviesViewModel::class.java -> MoviesViewModel(repository)
        SeriesViewModel::class.java -> SeriesViewModel(repository)
        ProfileViewModel::class.java -> ProfileViewModel(repository)
        // Only this view model also receives a Context, and it is the repository's application
        // context.
        NotificationsViewModel::class.java -> NotificationsViewModel(repository, repository.context)
        GamesViewModel::class.java -> GamesViewModel(repository)
        else -> throw IllegalArgumentException("ViewModel desconhecido: ${modelClass.name}")
    } as T
}
