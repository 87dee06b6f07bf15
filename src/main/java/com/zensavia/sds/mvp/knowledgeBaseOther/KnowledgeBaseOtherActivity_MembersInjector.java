/*
 * Sets an activity's presenter field, either from a stored provider via injectMembers or directly
 * through the static injectPresenter, which the component calls.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBaseOtherActivity_MembersInjector
    implements MembersInjector<KnowledgeBaseOtherActivity> {
  private final Provider<IKnowledgeBaseOtherPresenter> presenterProvider;

  public KnowledgeBaseOtherActivity_MembersInjector(
      Provider<IKnowledgeBaseOtherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KnowledgeBaseOtherActivity> create(
      Provider<IKnowledgeBaseOtherPresenter> presenterProvider) {
    return new KnowledgeBaseOtherActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeBaseOtherActivity instance) {
    // get() is called on every injection, so a non-caching provider would give each activity its
    // own presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      KnowledgeBaseOtherActivity instance, IKnowledgeBaseOtherPresenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package; a null
    // instance throws NullPointerException.
    instance.presenter = presenter;
  }
}
