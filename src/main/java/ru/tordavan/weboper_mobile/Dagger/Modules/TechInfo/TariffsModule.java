/*
 * Supplies internet and TV tariff models to a Dagger graph. The two collection types are fields
 * made once per module, so all injections share them, while single tariffs are created anew for
 * each request.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.Provides;

import ru.tordavan.weboper_mobile.Models.TechInfo.TariffInet;
import ru.tordavan.weboper_mobile.Models.TechInfo.TariffTv;
import ru.tordavan.weboper_mobile.Models.TechInfo.TariffsInet;
import ru.tordavan.weboper_mobile.Models.TechInfo.TariffsTv;

@dagger.Module
public class TariffsModule {

    private final TariffsInet tariffsInet = new TariffsInet();

    private final TariffsTv tariffsTv = new TariffsTv();

    @Provides
    TariffsInet provideTariffsInet() {
        return tariffsInet;
    }

    @Provides
    TariffsTv provideTariffsTv() {
        return tariffsTv;
    }

    @Provides
    TariffInet provideTariffInet() {
        return new TariffInet();
    }

    @Provides
    TariffTv provideTariffTv() {
        return new TariffTv();
    }
}
