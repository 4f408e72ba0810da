package repository

// Handed to each Vizio command with the TV's url; the commands build their own VizioApi
class VizioRepository
