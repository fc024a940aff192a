<!DOCTYPE html>
<html><body>
<h1>Renovação</h1>
<p><a href="pagamento_concluido">Pagar e renovar</a> · <a href="pagamento_falhou">Cancelar</a></p>
<p><a href="tel:+5500000000">Ligar</a> · <a href="mailto:suporte@example.com">E-mail</a></p>
</body></html>
