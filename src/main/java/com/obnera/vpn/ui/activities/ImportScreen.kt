/*
 * Screen for entering and keeping VPN profiles. It shows one text field per ImportViewModel.Field
 * entry, each bound to that field's state in the view model, plus a Save button, any message, and
 * the list of stored profiles. Tapping a profile's name passes it to onConnect, and its Delete
 * button hands it to the view model. The header's back action calls onBack.
 */
package com.obnera.vpn.ui.activities

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.obnera.vpn.data.models.LocalConfiguration
import com.obnera.vpn.ui.components.Header
import com.obnera.vpn.ui.components.ThemeButton
import com.obnera.vpn.ui.theme.goldenYellow
import com.obnera.vpn.ui.viewmodels.ImportViewModel

@Composable
fun ImportScreen(viewModel: ImportViewModel, onConnect: (LocalConfiguration) -> Unit, onBack: () -> Unit) {
    // The initial empty list shows until profiles first emits.
    val profiles by viewModel.profiles.collectAsState(emptyList())
    val message by viewModel.message.collectAsState()

    Column(Modifier.fillMaxSize()) {
        Header(title = "Import profile", onBack = onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Fields appear in the enum's declaration order. Because that order is fixed, each
            // field keeps its place and its collected state across recompositions.
            ImportViewModel.Field.values().forEach { field ->
                val value by viewModel.field(field).collectAsState()
                OutlinedTextField(
                    value = value,
                    onValueChange = { viewModel.update(field, it) },
                    label = { Text(field.label) },
                    singleLine = field != ImportViewModel.Field.CONFIG,
                    visualTransformation = if (field == ImportViewModel.Field.PASSWORD) PasswordVisualTransformation() else VisualTransformation.None,
                    colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White, unfocusedLabelColor = Color.LightGray),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            ThemeButton(onTap = viewModel::save, title = "Save")
            message?.let { Text(it, color = goldenYellow) }
            LazyColumn {
                // Rows are keyed by the database id, so a delete removes the right row and Compose
                // keeps the state of the others.
                items(profiles, key = { it.id }) { profile ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            profile.profileName,
                            color = Color.White,
                            modifier = Modifier.weight(1f).clickable { onConnect(profile) }.padding(vertical = 12.dp)
                        )
                        ThemeButton(onTap = { viewModel.delete(profile) }, title = "Delete", filled = false)
                    }
                }
            }
        }
    }
}
