package app.web;

public abstract class WebsitesViewModelProvider implements tg.a_2 {
    /**
     * Passes the name through jg.b_2.c, then casts it back to String.
     */
    public static String getClassName() {
        return (String) jg.b_2.c(WebsitesViewModelClassName.getClassName());
    }
}
