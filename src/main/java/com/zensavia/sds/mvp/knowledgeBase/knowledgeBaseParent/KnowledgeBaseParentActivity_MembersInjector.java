/*
 * Sets the presenter field on a KnowledgeBaseParentActivity. It does so either through a Provider
 * in injectMembers or directly through the static injectPresenter, which the component uses.
 * Because the field is assigned directly from this class, it must be visible within the package
 * and cannot be private.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBaseParentActivity_MembersInjector implements MembersInjector<KnowledgeBaseParentActivity> {
  private final Provider<IKnowledgeBaseParentPresenter> presenterProvider;

  public KnowledgeBaseParentActivity_MembersInjector(Provider<IKnowledgeBaseParentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KnowledgeBaseParentActivity> create(
      Provider<IKnowledgeBaseParentPresenter> presenterProvider) {
    return new KnowledgeBaseParentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeBaseParentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KnowledgeBaseParentActivity instance,
      IKnowledgeBaseParentPresenter presenter) {
    // Plain field write: any presenter already set is replaced, and a null argument is stored as
    // is.
    instance.presenter = presenter;
  }
}
