package de.pridetix.cdk.ses.email.forwarding;

import java.util.List;

import software.amazon.jsii.JsiiModule;

/**
 * The jsii module of this package: its tarball lies beside this class in the jar.
 */
public final class $Module extends JsiiModule {
    private static final String MODULE_NAME = "@seeebiii/ses-email-forwarding";

    public $Module() {
        super(MODULE_NAME, "0.1.0", $Module.class, "seeebiii-ses-email-forwarding-0.1.0.tgz");
    }

    @Override
    protected List<Class<? extends JsiiModule>> getDependencies() {
        // The verify module is listed as well, because the forwarding types create its
        // verification constructs.
        return List.of(software.amazon.awscdk.$Module.class, software.constructs.$Module.class,
                de.pridetix.cdk.ses.verify.constructs.$Module.class);
    }

    /**
     * Each type of the module is the class of the same name in this package.
     */
    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        if (!fqn.startsWith(MODULE_NAME + ".")) {
            throw new ClassNotFoundException("Unknown type: " + fqn);
        }
        // Keeps the part after the module name and its dot:
        // "@seeebiii/ses-email-forwarding.EmailMapping" loads EmailMapping from this package.
        return Class.forName($Module.class.getPackageName() + "." + fqn.substring(MODULE_NAME.length() + 1));
    }
}
