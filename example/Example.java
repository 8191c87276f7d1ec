import ch.e2e.builder.base.error.AbstractErrorHandler;
import ch.e2e.builder.base.error.XSLTErrorHandler;
import ch.e2e.builder.base.message.SendMessageEvent;
import ch.e2e.builder.base.project.E2EBuilderProject;
import ch.e2e.builder.base.resource.E2EBuilderTranslator;
import ch.e2e.builder.base.xsltinterface.XSLTOutput;
import ch.e2e.event.EventController;

import java.io.File;
import java.nio.file.Files;
import java.util.ListResourceBundle;

/**
 * Opens the sample project, reports a warning and an error as a stylesheet would and writes them to an error log.
 * Run from the project root: mvn -B -q test-compile exec:java
 */
public class Example {

    /** The error log of one compiler run. */
    static class RunErrors extends AbstractErrorHandler {
        RunErrors(File logfile) {
            super(logfile);
        }
    }

    /** The texts of the example's message codes. */
    public static class Translations extends ListResourceBundle {
        @Override
        protected Object[][] getContents() {
            return new Object[][] {
                {"example.unused.class.short", "Class ${0} is not used"},
                {"example.missing.type.short", "Attribute ${0} of ${1} has no type"}};
        }
    }

    public static void main(String[] args) throws Exception {
        E2EBuilderProject project = new E2EBuilderProject(new File("example/orders"));
        System.out.println("Project " + project.getName() + " by " + project.getAuthor());
        System.out.println("Repository folder: " + project.getGenericFolder("repository"));

        E2EBuilderTranslator.addTranslations(XSLTOutput.getModuleName(), new String[] {"Example$Translations"});
        EventController.addListener(event -> {
            if (event instanceof SendMessageEvent) {
                System.out.println("Message: " + ((SendMessageEvent) event).getMessage().getMessage());
            }
        });

        File logfile = new File("target/example/errors.xml");
        RunErrors errors = new RunErrors(logfile);
        errors.clear(); // a new run starts with an empty log
        XSLTErrorHandler.getInstance().addErrorHandler(errors);

        XSLTOutput.warning("example.unused.class", "Model::Orders::Order", "Order");
        XSLTOutput.error("example.missing.type", "Model::Orders::Order::amount", "amount;Order");

        errors.serialize(false);
        System.out.println("Error log " + logfile + ":");
        System.out.print(Files.readString(logfile.toPath()));
    }
}
