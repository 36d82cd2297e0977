package parameter

/**
 * Parent of the remote-config parameter classes such as AdParameter, whose fields the config
 * loader fills through their @ConfigKey annotations.
 */
open class MediaPreviewHost
