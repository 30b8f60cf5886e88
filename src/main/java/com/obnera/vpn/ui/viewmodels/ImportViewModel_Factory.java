/*
 * Creates ImportViewModel from a SavedStateHandle and a LocalDao, each read from its provider when
 * get() runs. create wraps the two providers into a factory that can be reused, and the static
 * newInstance lets callers that already hold both values build the view model directly.
 */
package com.obnera.vpn.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.obnera.vpn.data.db.localized.LocalDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportViewModel_Factory implements Factory<ImportViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocalDao> localDaoProvider;

  public ImportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalDao> localDaoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localDaoProvider = localDaoProvider;
  }

  /**
   * Both providers are asked on every call, so each new view model gets the SavedStateHandle and
   * LocalDao those providers return at that moment.
   */
  @Override
  public ImportViewModel get() {
    return newInstance(savedStateHandleProvider.get(), localDaoProvider.get());
  }

  public static ImportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<LocalDao> localDaoProvider) {
    return new ImportViewModel_Factory(savedStateHandleProvider, localDaoProvider);
  }

  public static ImportViewModel newInstance(SavedStateHandle savedStateHandle, LocalDao localDao) {
    return new ImportViewModel(savedStateHandle, localDao);
  }
}
