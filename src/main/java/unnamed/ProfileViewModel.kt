package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorriza.player.model.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A conta no backend: dados da assinatura, troca de senha, renovação por PIX (planos, código e
 * QR, confirmação do pagamento) e os perfis de "Quem está assistindo?".
 */
class ProfileViewModel(private val repository: XtreamRepository) : ViewModel() {

    private val _planState = MutableStateFlow<ProfileLoadState>(ProfileLoadState.Loading)
    val planState: StateFlow<ProfileLoadState> = _planState

    private val _actionState = MutableStateFlow<ProfileActionState>(ProfileActionState.Idle)
    val actionState: StateFlow<ProfileActionState> = _actionState

    private val _availablePlans = MutableStateFlow<List<PlanItem>>(emptyList())
    val availablePlans: StateFlow<List<PlanItem>> = _availablePlans

    private val _pixCode = MutableStateFlow<String?>(null)
    val pixCode: StateFlow<String?> = _pixCode

    // QR Code em Base64 (PNG)
    private val _pixImage = MutableStateFlow<String?>(null)
    val pixImage: StateFlow<String?> = _pixImage

    private val _paymentStatus = MutableStateFlow<ProfileActionState>(ProfileActionState.Idle)
    val paymentStatus: StateFlow<ProfileActionState> = _paymentStatus

    private val _profiles = MutableStateFlow<List<UserProfile>>(emptyList())
    val profiles: StateFlow<List<UserProfile>> = _profiles

    fun getRepository(): XtreamRepository = repository

    /** Dados da assinatura e, em seguida, os planos de renovação. */
    fun loadProfile(context: Context) {
        viewModelScope.launch {
            _planState.value = ProfileLoadState.Loading
            repository.checkSubscription(context)
                .onSuccess { _planState.value = ProfileLoadState.Success(it) }
                .onFailure { _planState.value = ProfileLoadState.Error(it.message ?: "Erro ao carregar perfil") }
            try {
                _availablePlans.value = repository.fetchPlans(context)
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao buscar planos", e)
            }
        }
    }

    fun changePassword(context: Context, username: String, password: String) {
        if (username.isBlank() || password.isBlank()) {
            _actionState.value = ProfileActionState.Error("Preencha o usuário e a nova senha")
            return
        }
        viewModelScope.launch {
            _actionState.value = ProfileActionState.Loading
            repository.updateDevicePassword(context, password, "password")
                .onSuccess {
                    _actionState.value = if (it.success) ProfileActionState.Success(it.message ?: "Senha alterada com sucesso")
                    else ProfileActionState.Error(it.message ?: "Não foi possível alterar a senha")
                }
                .onFailure { _actionState.value = ProfileActionState.Error("Erro ao alterar senha: ${it.message}") }
        }
    }

    fun clearActionState() {
        _actionState.value = ProfileActionState.Idle
    }

    fun generatePix(context: Context, planId: Int) {
        viewModelScope.launch {
            _paymentStatus.value = ProfileActionState.Loading
            val pix = repository.generateRenewalPix(context, planId).getOrElse {
                Log.e("ANDROMEDA_DEBUG", "Erro ao gerar PIX", it)
                null
            }
            if (pix?.pixCode.isNullOrEmpty()) {
                _paymentStatus.value = ProfileActionState.Error("Não foi possível gerar o PIX")
                return@launch
            }
            _pixCode.value = pix?.pixCode
            _pixImage.value = pix?.qrCodeBase64
            _paymentStatus.value = ProfileActionState.Idle
        }
    }

    /** Pergunta ao backend se o PIX foi pago; Paid leva o status dele ("pendente" até o pagamento, "aprovado" depois). */
    fun confirmPayment(context: Context) {
        viewModelScope.launch {
            _paymentStatus.value = ProfileActionState.Loading
            try {
                val status = repository.confirmPayment(context).status ?: "pendente"
                // Aprovado: a verificação de aprovação guarda a mensagem e o redirecionamento do backend
                if (status.equals("aprovado", ignoreCase = true)) repository.checkApproval(context)
                _paymentStatus.value = ProfileActionState.Paid(status)
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao confirmar pagamento", e)
                _paymentStatus.value = ProfileActionState.Error(repository.describeError(e))
            }
        }
    }

    fun clearPixState() {
        _pixCode.value = null
        _pixImage.value = null
        _paymentStatus.value = ProfileActionState.Idle
    }

    // --- Quem está assistindo? ---

    fun loadProfiles() {
        viewModelScope.launch {
            try {
                _profiles.value = repository.fetchProfiles()
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao buscar perfis", e)
                _actionState.value = ProfileActionState.Error(repository.describeError(e))
            }
        }
    }

    fun createProfile(name: String, password: String) {
        viewModelScope.launch {
            if (repository.saveProfile(name, password) == null) {
                _actionState.value = ProfileActionState.Error("Erro ao salvar perfil")
            } else {
                loadProfiles()
            }
        }
    }

    fun deleteProfile(profile: UserProfile) {
        viewModelScope.launch {
            try {
                repository.deleteProfile(profile.id)
                loadProfiles()
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao excluir perfil", e)
                _actionState.value = ProfileActionState.Error(repository.describeError(e))
            }
        }
    }

    /** O perfil escolhido passa a ser o atual da sessão; a rota grava o id ativo a partir dele. */
    fun selectProfile(profile: UserProfile) {
        repository.sessionManager.saveCurrentProfile(profile)
    }

    fun reset() {
        _planState.value = ProfileLoadState.Loading
        _actionState.value = ProfileActionState.Idle
        _availablePlans.value = emptyList()
        _profiles.value = emptyList()
        clearPixState()
    }
}
