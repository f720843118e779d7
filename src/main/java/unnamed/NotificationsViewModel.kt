package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The fixed id of the local expiry warning. */
private const val EXPIRY_WARNING_ID = 99999

/**
 * The expiry warning is built locally and merged ahead of the server list. The unread badge counts
 * against the last read id stored in "notifications_prefs".
 */
class NotificationsViewModel(
    private val repository: XtreamRepository,
    private val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow<NotificationsState>(NotificationsState.Idle)
    val state: StateFlow<NotificationsState> = _state

    // Contador de não lidas (Badge)
    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount

    private val prefs = context.getSharedPreferences("notifications_prefs", Context.MODE_PRIVATE)

    init { loadNotifications() }

    fun loadNotifications() {
        viewModelScope.launch {
            try {
                // A refresh keeps an already loaded list on screen and only drops back to Idle
                // when nothing has been loaded yet.
                if (_state.value !is NotificationsState.Loaded) _state.value = NotificationsState.Idle
                
                Log.d("NOTIFICATIONS_DEBUG", "Buscando notificações do servidor...")
                val notifications = repository.fetchServerNotifications().toMutableList()
                Log.d("NOTIFICATIONS_DEBUG", "Recebidas ${notifications.size} notificações do servidor")
                
                // Injeção de aviso de vencimento local
                val session = repository.getProfileFlow().value
                if (session != null) {
                    // Login runs again on each load to read the expiry. A failed result yields a
                    // null expiry, so no warning is added.
                    val loginResult = repository.login(session.user, session.pass)
                    val userInfo = loginResult.getOrNull()?.user_info
                    val expiryTs = userInfo?.expiryDate
                    
                    Log.d("NOTIFICATIONS_DEBUG", "Data de expiração detectada: $expiryTs")

                    // An empty or "0" expiry skips the warning entirely.
                    if (!expiryTs.isNullOrEmpty() && expiryTs != "0") {
                        val daysLeft = ExpiryUtils.daysRemaining(expiryTs)
                        Log.d("NOTIFICATIONS_DEBUG", "Dias restantes: $daysLeft")
                        
                        // The range is inclusive, so 3 days left gets a warning while 4 does not.
                        // Negative values (already past) get none.
                        if (daysLeft in 0..3) {
                            val title = "⚠️ AVISO DE VENCIMENTO"
                            val message = when {
                                daysLeft == 0L -> "Sua assinatura vence HOJE! Renove agora para não ficar sem sinal."
                                daysLeft == 1L -> "Sua assinatura vence AMANHÃ! Não esqueça de renovar."
                                else -> "Sua assinatura vence em $daysLeft dias! Aproveite e renove antecipado."
                            }
                            // Inserted at index 0 so the warning is listed first. Its fixed id
                            // counts toward the unread total, but not toward the highest id
                            // markAllAsRead stores.
                            notifications.add(0, NotificationItem(
                                id = EXPIRY_WARNING_ID,
                                title = title,
                                message = message,
                                createdAt = (System.currentTimeMillis() / 1000).toString()
                            ))
                            Log.d("NOTIFICATIONS_DEBUG", "Notificação local de vencimento injetada.")
                        }
                    }
                }
                
                _state.value = NotificationsState.Loaded(notifications)
                updateUnreadCount(notifications)
                
            } catch (e: Exception) {
                Log.e("NOTIFICATIONS_DEBUG", "Erro ao processar notificações: ${e.message}", e)
                // On failure a previously loaded list stays visible. Error is shown only when
                // nothing was loaded.
                if (_state.value !is NotificationsState.Loaded) {
                    _state.value = NotificationsState.Error(e.message ?: "Erro ao carregar notificações")
                }
            }
        }
    }

    fun markAllAsRead() {
        val current = _state.value
        if (current is NotificationsState.Loaded) {
            // The local expiry warning is left out, so server notifications with lower ids still
            // count as unread when they arrive later.
            val latestId = current.notifications.filter { it.id != EXPIRY_WARNING_ID }.maxOfOrNull { it.id } ?: 0
            // With no server notification, nothing is stored.
            if (latestId > 0) prefs.edit().putInt("last_read_id", latestId).apply()
            _unreadCount.value = 0
        }
    }

    private fun updateUnreadCount(list: List<NotificationItem>) {
        val lastRead = prefs.getInt("last_read_id", 0)
        // Only ids above the stored one count. With last read 10 and ids 8, 11, 12, unread is 2.
        val unread = list.count { it.id > lastRead }
        _unreadCount.value = unread
    }
}
