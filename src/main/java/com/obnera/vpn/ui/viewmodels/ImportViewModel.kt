/*
 * Backs the import form and the saved-profile list. Each form field lives in the SavedStateHandle
 * and is read as a StateFlow. save() checks the fields, writes a LocalConfiguration through
 * LocalDao and clears the form, while profiles streams the table back so the list updates after an
 * insert or a delete.
 */
package com.obnera.vpn.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnera.vpn.data.db.localized.LocalDao
import com.obnera.vpn.data.models.LocalConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ImportViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val localDao: LocalDao
) : ViewModel() {

    /** The form's fields, kept in the SavedStateHandle under their names. */
    enum class Field(val label: String) {
        PROFILE_NAME("Profile name"),
        USER_NAME("User name"),
        PASSWORD("Password"),
        CONFIG("Config")
    }

    /**
     * Comes straight from the DAO, so it emits again whenever the table changes.
     */
    val profiles: Flow<List<LocalConfiguration>> = localDao.getAll()

    /**
     * Holds the last feedback text; null means nothing to show.
     */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    /**
     * Keyed by the enum constant's name with "" as the default, so a never-typed field reads as
     * empty.
     */
    fun field(field: Field): StateFlow<String> = savedStateHandle.getStateFlow(field.name, "")

    fun update(field: Field, value: String) {
        // Writing the key updates the StateFlow that field() returns for the same field.
        savedStateHandle[field.name] = value
    }

    /** Stores the form as a profile and clears it; an empty field is refused by name. */
    fun save() {
        // associateWith keeps enum order, so firstOrNull reports the first empty field in the
        // order profile name, user name, password, config; with only the password missing the
        // message is "Password is empty".
        val values = Field.values().associateWith { field(it).value }
        // isBlank also refuses fields that contain only spaces or line breaks.
        val empty = values.entries.firstOrNull { it.value.isBlank() }
        if (empty != null) {
            _message.value = "${empty.key.label} is empty"
            return
        }
        // The form is cleared and the message set only after insert returns; if insert throws, the
        // typed values stay.
        viewModelScope.launch {
            localDao.insert(
                LocalConfiguration(
                    profileName = values.getValue(Field.PROFILE_NAME),
                    userName = values.getValue(Field.USER_NAME),
                    password = values.getValue(Field.PASSWORD),
                    config = values.getValue(Field.CONFIG)
                )
            )
            // Goes through update so the SavedStateHandle and the field flows are cleared
            // together.
            Field.values().forEach { update(it, "") }
            _message.value = "Profile saved"
        }
    }

    fun delete(profile: LocalConfiguration) {
        viewModelScope.launch { localDao.delete(profile) }
    }
}
