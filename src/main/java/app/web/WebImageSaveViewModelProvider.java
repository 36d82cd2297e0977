package app.web;

public abstract class WebImageSaveViewModelProvider implements tg.a_2 {
    /**
     * Passes the class name through jg.b_2.c before returning it as a String.
     */
    public static String getClassName() {
        return (String) jg.b_2.c(WebImageSaveViewModelClassName.getClassName());
    }
}
