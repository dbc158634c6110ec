package w6

typealias DebugSettings = config.DebugSettings
