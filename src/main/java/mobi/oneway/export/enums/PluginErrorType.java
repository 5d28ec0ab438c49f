/*
 * Error kinds for ErrorReporter, whose constant name is printed as the prefix of the message.
 */
package mobi.oneway.export.enums;

public enum PluginErrorType {
    shell_error_reflectClass,
    shell_error_reflectMethod
}
