/*
 * Sets UserConnectionInfoFragment's techInfo field for Dagger. injectMembers pulls a TechInfo from
 * the provider on each call and passes it to the static injectTechInfo, which assigns the field
 * directly.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

public final class UserConnectionInfoFragment_MembersInjector implements MembersInjector<UserConnectionInfoFragment> {
    private final Provider<TechInfo> techInfoProvider;

    public UserConnectionInfoFragment_MembersInjector(Provider<TechInfo> techInfoProvider) {
        this.techInfoProvider = techInfoProvider;
    }

    public static MembersInjector<UserConnectionInfoFragment> create(Provider<TechInfo> techInfoProvider) {
        return new UserConnectionInfoFragment_MembersInjector(techInfoProvider);
    }

    @Override
    public void injectMembers(UserConnectionInfoFragment instance) {
        // get() is called once per injection, so whether fragments share one TechInfo depends on
        // how the provider is bound.
        injectTechInfo(instance, techInfoProvider.get());
    }

    public static void injectTechInfo(UserConnectionInfoFragment instance, TechInfo techInfo) {
        instance.techInfo = techInfo;
    }
}
