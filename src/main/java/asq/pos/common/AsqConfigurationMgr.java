package asq.pos.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.inject.Singleton;

/**
 * Gift coupon and tender settings, read from asq-config.properties on the class path.
 */
@Singleton
public class AsqConfigurationMgr {
    private final Properties settings_ = new Properties();

    public AsqConfigurationMgr() throws IOException {
        try (InputStream in = AsqConfigurationMgr.class.getResourceAsStream("/asq-config.properties")) {
            settings_.load(in);
        }
    }

    public String getCompanyGiftTenderCode() {
        return settings_.getProperty("companyGiftTenderCode");
    }

    public String getOwnerGiftTenderCode() {
        return settings_.getProperty("ownerGiftTenderCode");
    }

    public String getManagerGiftPromoCode() {
        return settings_.getProperty("managerGiftPromoCode");
    }

    /** Tender names allowed on a sale with an owner gift coupon. */
    public List<String> getMiscGiftTenderOnSale() {
        return Arrays.asList(settings_.getProperty("miscGiftTenderOnSale").split("\\s*,\\s*"));
    }
}
