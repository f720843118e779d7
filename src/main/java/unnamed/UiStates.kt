/*
 * Defines the closed state hierarchies that view models publish and screens render, plus the
 * update description. Because each hierarchy is sealed, a when over it can cover every case
 * without an else branch. Object cases carry no data. Data-class cases carry the loaded lists, the
 * current selection or an error message to show. A screen typically shows a spinner for Loading or
 * Idle, its content for the success case, and the message for Error.
 */
package unnamed

import com.lorriza.player.model.EpgListing
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamEpisode
import com.lorriza.player.model.XtreamSeries
import com.lorriza.player.model.XtreamStream

// Estados de tela publicados pelos view models (e pelo AppUpdateManager).

sealed class LoginUiState {
    data object Idle : LoginUiState()
    data object Loading : LoginUiState()
    /** timeLeft: dias até o vencimento; 999 quando desconhecido. */
    data class Success(val isExpired: Boolean, val timeLeft: Long = 999) : LoginUiState()
    /**
     * Holds text ready to show, not an exception.
     */
    data class Error(val message: String) : LoginUiState()
}

sealed class ChannelsUiState {
    data object Loading : ChannelsUiState()
    /**
     * focusedStream and selectedStream are independent nullable fields, so one channel can be
     * highlighted while another is selected. epgListings defaults to an empty list, so a Loaded
     * value can be built from the categories, streams and selected id alone.
     */
    data class Loaded(
        val categories: List<XtreamCategory>,
        val streams: List<XtreamStream>,
        val selectedCategoryId: String,
        val focusedStream: XtreamStream? = null,
        val epgListings: List<EpgListing> = emptyList(),
        val selectedStream: XtreamStream? = null
    ) : ChannelsUiState()
    data class Error(val message: String) : ChannelsUiState()
}

sealed class MoviesState {
    data object Loading : MoviesState()
    /**
     * selectedCategoryId is kept next to the lists so the screen can mark the active category.
     */
    data class Content(val categories: List<XtreamCategory>, val movies: List<XtreamStream>, val selectedCategoryId: String) : MoviesState()
    data class Error(val message: String) : MoviesState()
}

sealed class SeriesState {
    data object Loading : SeriesState()
    data class Success(val categories: List<XtreamCategory>, val series: List<XtreamSeries>, val selectedCategoryId: String) : SeriesState()
    data class Error(val message: String) : SeriesState()
}

/** Episódios da série aberta, por temporada. */
sealed class SeriesDetailState {
    data object Idle : SeriesDetailState()
    data object Loading : SeriesDetailState()
    /**
     * Keys are season identifiers kept as strings; each value is the episode list of that season.
     */
    data class Success(val episodes: Map<String, List<XtreamEpisode>>) : SeriesDetailState()
    data class Error(val message: String) : SeriesDetailState()
}

sealed class NotificationsState {
    data object Idle : NotificationsState()
    /**
     * An empty list is still Loaded, which lets the screen tell "nothing to show" apart from Idle
     * or Error.
     */
    data class Loaded(val notifications: List<NotificationItem>) : NotificationsState()
    data class Error(val message: String) : NotificationsState()
}

/** Dados da assinatura no backend. */
sealed class ProfileLoadState {
    data object Loading : ProfileLoadState()
    data class Success(val details: ProfileDetails) : ProfileLoadState()
    data class Error(val message: String) : ProfileLoadState()
}

/** Resultado de uma ação da conta; Paid traz o status do pagamento dado pelo backend ("pendente", "aprovado"). */
sealed class ProfileActionState {
    data object Idle : ProfileActionState()
    data object Loading : ProfileActionState()
    data class Success(val message: String) : ProfileActionState()
    data class Error(val message: String) : ProfileActionState()
    data class Paid(val status: String) : ProfileActionState()
}

/**
 * Downloading, Completed and Error describe a download attempt, while Available carries the
 * UpdateInfo the dialog shows.
 */
sealed class UpdateState {
    data object Idle : UpdateState()
    data object Checking : UpdateState()
    data class Available(val info: UpdateInfo) : UpdateState()
    data object UpToDate : UpdateState()
    /** progress: 0 a 100. */
    data class Downloading(val progress: Int) : UpdateState()
    data object Completed : UpdateState()
    data class Error(val message: String) : UpdateState()
}

data class UpdateInfo(
    val versionCode: Int,
    val latestVersion: String,
    val downloadUrl: String,
    val changelog: String,
    @get:JvmName("isMandatory") val mandatory: Boolean
)
